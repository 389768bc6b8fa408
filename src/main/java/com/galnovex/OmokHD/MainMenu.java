/*
 * Shows the main menu and keeps its toggles and pen picture in step with the shared SoundManager_
 * held by gomokuActivity. Each click first plays sound 1. The two game buttons then open
 * GameViewActivity with a game-state byte and return. The three setting buttons change a value on
 * the same SoundManager_ and then fall through to a save of the config file.
 */
package com.galnovex.OmokHD;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.galnovex.OmokHD.game.GameController;

/**
 * Main menu: the two games and the sound, 3-3 rule and pen settings, which are saved in
 * config.dat on every change.
 */
public class MainMenu extends Activity implements View.OnClickListener
{
	/**
	 * Pen pictures indexed by the saved pen number. The array's length (5) is the modulus the pen
	 * button cycles with, so the stored index stays in 0..4.
	 */
	static final int[] PEN = {R.drawable.pen0,R.drawable.pen1,R.drawable.pen2,R.drawable.pen3,R.drawable.pen4};
	ImageView titlePen;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		titlePen = findViewById(R.id.title_pen);
		// Indexes PEN directly with the saved value, so a stored pen outside 0..4 would throw
		// here.
		titlePen.setImageResource(PEN[gomokuActivity.sound.getSelectPen()]);
		((ToggleButton)findViewById(R.id.button_sound)).setChecked(gomokuActivity.sound.bSoundEff);
		// bSamSam true means stones are placed without the 3-3 check, so the rule is on when it is false.
		((ToggleButton)findViewById(R.id.button_sam)).setChecked(!gomokuActivity.sound.bSamSam);
		int[] buttons = {R.id.button_play,R.id.button_together,R.id.button_sound,R.id.button_sam,R.id.button_pen};
		for(int id : buttons)
			findViewById(id).setOnClickListener(this);
	}

	public void onClick(View v)
	{
		// Plays before the switch, so every button sounds, the game buttons included, whenever
		// effects are on.
		gomokuActivity.sound.playSound(1);
		switch(v.getId())
		{
		// The game buttons return rather than break, so opening a game never rewrites the config
		// file.
		case R.id.button_play:
			startGame(GameController.STATE_GAME1);
			return;
		case R.id.button_together:
			startGame(GameController.STATE_GAME2);
			return;
		case R.id.button_sound:
			// One toggle sets both background music and effects, so the two are always switched on
			// or off together.
			boolean bOn = ((ToggleButton)v).isChecked();
			gomokuActivity.sound.setBgSoundOnOff(bOn);
			gomokuActivity.sound.setEffSoundOnOff(bOn);
			break;
		case R.id.button_sam:
			// Inverted as in onCreate: a checked toggle stores false.
			gomokuActivity.sound.setSamSam(!((ToggleButton)v).isChecked());
			break;
		case R.id.button_pen:
			// Cycles and wraps: from pen 4, (4+1)%5 = 0.
			gomokuActivity.sound.setSelectPen((gomokuActivity.sound.getSelectPen()+1)%PEN.length);
			titlePen.setImageResource(PEN[gomokuActivity.sound.getSelectPen()]);
			break;
		}
		// Reached only by the three setting buttons, once after each change.
		gomokuActivity.sound.save(SoundManager_.FILE_CONFIG);
	}

	/**
	 * Passes the state as a byte extra because GameViewActivity reads it with getByteExtra; an
	 * extra of another type would be ignored there and its default used.
	 */
	void startGame(byte nGameState)
	{
		Intent intent = new Intent(this, GameViewActivity.class);
		intent.putExtra(GameViewActivity.EXTRA_STATE, nGameState);
		startActivity(intent);
	}
}
