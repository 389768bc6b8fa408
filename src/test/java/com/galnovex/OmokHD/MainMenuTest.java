/*
 * Tests the main menu: its settings and their survival across a restart, the click sound, the
 * music player's one-track rule, and the mode each game button opens. The settings and sound
 * checks go through gomokuActivity's shared SoundManager_.
 */
package com.galnovex.OmokHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.galnovex.OmokHD.game.GameController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MainMenuTest
{
	/**
	 * Resource id the title's pen picture was created from.
	 */
	static int pen(MainMenu menu)
	{
		return shadowOf(((ImageView)menu.findViewById(R.id.title_pen)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void settingsChangeAndAreKeptForTheNextStart()
	{
		MainMenu menu = Play.startFresh();
		assertEquals(R.drawable.pen0, pen(menu));
		// Turns sound off and the 3-3 rule on. Four pen clicks go from 0 to 4, the fifth wraps to
		// 0 and the sixth leaves pen 1.
		Play.click(menu, R.id.button_sound);
		Play.click(menu, R.id.button_sam);
		for(int i = 0; i < 4; i++)
			Play.click(menu, R.id.button_pen);
		assertEquals(R.drawable.pen4, pen(menu));
		Play.click(menu, R.id.button_pen);
		assertEquals(R.drawable.pen0, pen(menu));
		Play.click(menu, R.id.button_pen);
		assertFalse(gomokuActivity.sound.bSoundBg || gomokuActivity.sound.bSoundEff);
		assertFalse(gomokuActivity.sound.bSamSam);

		// A restart without deleting files loads the saved config: pen 1, sound off, rule on.
		menu = Play.start();
		assertEquals(1, gomokuActivity.sound.getSelectPen());
		assertEquals(R.drawable.pen1, pen(menu));
		assertFalse(((ToggleButton)menu.findViewById(R.id.button_sound)).isChecked());
		assertFalse(gomokuActivity.sound.bSoundBg || gomokuActivity.sound.bSoundEff);
		assertTrue(((ToggleButton)menu.findViewById(R.id.button_sam)).isChecked());
		assertFalse(gomokuActivity.sound.bSamSam);
	}

	@Test
	public void aClickSoundsOnlyWhileSoundIsOn()
	{
		MainMenu menu = Play.startFresh();
		ShadowSoundPool pool = shadowOf(gomokuActivity.sound._SoundPool);
		// The click sound plays while effects are on, stops once sound is switched off, and comes
		// back when it is switched on again.
		Play.click(menu, R.id.button_pen);
		assertTrue(pool.wasResourcePlayed(R.raw.effmenuclick));
		Play.click(menu, R.id.button_sound);
		// Clears the record so the next check sees only the click made with sound off.
		pool.clearPlayed();
		Play.click(menu, R.id.button_pen);
		assertFalse(pool.wasResourcePlayed(R.raw.effmenuclick));
		Play.click(menu, R.id.button_sound);
		Play.click(menu, R.id.button_pen);
		assertTrue(pool.wasResourcePlayed(R.raw.effmenuclick));
	}

	@Test
	public void oneMusicTrackPlaysAtATimeAndComesBackAfterAStop()
	{
		Play.startFresh();
		// Robolectric's MediaPlayer shadow accepts only data sources whose media info is
		// registered first.
		for(int track : new int[] {R.raw.effwin, R.raw.efflose})
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.galnovex.OmokHD/"+track), new ShadowMediaPlayer.MediaInfo());
		SoundManager_ sound = gomokuActivity.sound;
		// Stops any music left from the app start before the checks.
		sound.SoundStop();
		sound.playLoopedSound(R.raw.effwin);
		MediaPlayer first = SoundManager_.media;
		// Starting another track ends the previous player, and so does the two-argument form.
		sound.playLoopedSound(R.raw.efflose);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		MediaPlayer second = SoundManager_.media;
		sound.playLoopedSound(R.raw.effwin, true);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		// After a stop, resume plays the current track again.
		sound.SoundStop();
		sound.SoundResume();
		assertTrue(SoundManager_.media.isPlaying());
	}

	@Test
	public void eachGameButtonOpensTheGameScreenInItsMode()
	{
		MainMenu menu = Play.startFresh();
		// The play button opens a game against the AI in camp 1; the together button opens one
		// with no AI.
		GameView ai = Play.openGame(menu, R.id.button_play);
		assertEquals(GameController.STATE_GAME1, ai.nGameState);
		assertTrue(ai.model.camps[1].player.bAIPlayer);
		GameView two = Play.openGame(menu, R.id.button_together);
		assertEquals(GameController.STATE_GAME2, two.nGameState);
		assertFalse(two.model.camps[1].player.bAIPlayer);
	}
}
