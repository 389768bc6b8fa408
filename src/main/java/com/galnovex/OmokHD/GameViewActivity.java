package com.galnovex.OmokHD;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.galnovex.OmokHD.game.GameController;

/**
 * The game screen: holds the GameView, its back button and the lose and win panels.
 */
public class GameViewActivity extends Activity implements View.OnClickListener
{
	public static final String EXTRA_STATE = "state";
	GameView gameview;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameviewactvity);
		gameview = findViewById(R.id.gameview);
		// Must be set before the first layout pass: onSizeChanged builds the game from it.
		gameview.nGameState = getIntent().getByteExtra(EXTRA_STATE, GameController.STATE_GAME1);
		gameview.setActivity(this);
		// GameView indexes the panels with RESULT: 0 lose, 1 win.
		gameview.setFrameLayout(new FrameLayout[] {findViewById(R.id.result_lose), findViewById(R.id.result_win)});
		int[] buttons = {R.id.game_back,R.id.button_result_continue_lose,R.id.button_result_exit_lose,
				R.id.button_result_continue_win,R.id.button_result_exit_win};
		for(int id : buttons)
			findViewById(id).setOnClickListener(this);
	}

	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.game_back:
			gameview.MainMemu.show();
			break;
		case R.id.button_result_continue_lose:
		case R.id.button_result_continue_win:
			((View)v.getParent()).setVisibility(View.INVISIBLE);
			gameview.processRematchGame();
			break;
		case R.id.button_result_exit_lose:
		case R.id.button_result_exit_win:
			Intent intent = new Intent(this, MainMenu.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			finish();
			break;
		}
	}
}
