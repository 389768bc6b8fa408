package com.galnovex.OmokHD;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galnovex.OmokHD.game.MFileSystem;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Drives the app as a user would: its start, the menu's buttons, touches on the board. The frame
 * loop is not started under Robolectric (its surface gives no canvas), so frames are stepped here
 * through GameView.action(), as the loop does.
 */
public class Play
{
	static final String[] FILES = {"config.dat", "you.dat", "ginit.real", "ggibo.real", "gunmovecnt.real", "quote.dat"};

	/** Deletes what earlier tests saved, then starts the app and follows it to the main menu. */
	public static MainMenu startFresh()
	{
		MFileSystem.MakeDir();
		for(String f : FILES)
			MFileSystem.delete(f);
		return start();
	}

	public static MainMenu start()
	{
		gomokuActivity logo = Robolectric.setupActivity(gomokuActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return Robolectric.buildActivity(MainMenu.class, shadowOf(logo).getNextStartedActivity()).setup().get();
	}

	public static Intent click(Activity act, int id)
	{
		assertTrue(act.findViewById(id).performClick());
		return shadowOf(act).getNextStartedActivity();
	}

	/** Opens the game screen through one of the menu's game buttons. */
	public static GameView openGame(MainMenu menu, int buttonId)
	{
		Intent intent = click(menu, buttonId);
		GameViewActivity game = Robolectric.buildActivity(GameViewActivity.class, intent).setup().get();
		return game.gameview;
	}

	public static void touch(GameView view, int row, int col)
	{
		for(int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
		{
			long now = SystemClock.uptimeMillis();
			MotionEvent e = MotionEvent.obtain(now, now, action, view.arena.getPixelX(col), view.arena.getPixelY(row), 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	/** Two touches on one intersection place the stone; frames run until the move is played out. */
	public static void put(GameView view, int row, int col)
	{
		touch(view, row, col);
		touch(view, row, col);
		settle(view);
	}

	/** Steps frames, waiting for the AI's thread, until the player may touch again or the game ended. */
	public static void settle(GameView view)
	{
		long end = System.currentTimeMillis()+20000;
		do
		{
			if(view.bThinkAI)
				sleep(20);
			else
			{
				sleep(view.model.getCurrentCamp().player.bAIPlayer ? 50 : 0);
				view.action();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		while(!(view.arena.bEnableCursor || view.model.winCamp != null || view.model.board.isFull())
				&& System.currentTimeMillis() < end);
		assertTrue("the game stopped answering", view.arena.bEnableCursor || view.model.winCamp != null || view.model.board.isFull());
	}

	static void sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch(InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}
}
