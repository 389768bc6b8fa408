package com.galnovex.OmokHD;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galnovex.OmokHD.game.MFileSystem;
import com.galnovex.OmokHD.game.OMBoard;
import com.galnovex.OmokHD.game.OMMove;

import java.time.Duration;
import java.util.Random;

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
		while(!answered(view) && System.currentTimeMillis() < end);
		assertTrue("the game stopped answering", answered(view));
	}

	static boolean answered(GameView view)
	{
		return view.arena.bEnableCursor || view.model.winCamp != null || view.Result != null && view.Result.isShowing();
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

	/** Fixes GameView's random choices: the AI searches one ply and takes neighbour k for its second move. */
	public static void rig(GameView view, final int k)
	{
		view.rand = new Random()
		{
			@Override
			public int nextInt(int bound)
			{
				return bound == 8 ? k : 0;
			}
		};
	}

	/**
	 * A simple attacker for stone type t: five, else block the other side's five, else the cell
	 * that leaves the most fives to make, then the most own stones beside it.
	 */
	public static int[] attack(OMBoard b, byte t)
	{
		int[] best = null;
		int bestScore = -1;
		for(int r = 0; r < OMBoard.LINE_SIZE_R; r++)
			for(int c = 0; c < OMBoard.LINE_SIZE_C; c++)
			{
				if(!b.isEmpty(r, c))
					continue;
				int score = isFive(b, r, c, t) ? 1000000 : isFive(b, r, c, (byte)(t^1)) ? 100000 : 0;
				OMMove m = move(r, c, t);
				b.makeMove(m);
				for(int r2 = 0; r2 < OMBoard.LINE_SIZE_R; r2++)
					for(int c2 = 0; c2 < OMBoard.LINE_SIZE_C; c2++)
						if(b.isEmpty(r2, c2) && isFive(b, r2, c2, t))
							score += 1000;
				b.unmakeMove(m);
				for(int r2 = Math.max(r-1, 0); r2 <= Math.min(r+1, OMBoard.LINE_SIZE_R-1); r2++)
					for(int c2 = Math.max(c-1, 0); c2 <= Math.min(c+1, OMBoard.LINE_SIZE_C-1); c2++)
						if(b.getStone(r2, c2) == t)
							score += 10;
				if(score > bestScore)
				{
					bestScore = score;
					best = new int[] {r, c};
				}
			}
		return best;
	}

	/** Plays the attacker for black until the game ends. */
	public static void playToEnd(GameView view)
	{
		for(int n = 0; n < 80 && view.model.winCamp == null && !view.model.board.isFull(); n++)
		{
			int[] m = attack(view.model.board, OMBoard.STONE_BLACK);
			put(view, m[0], m[1]);
		}
	}

	static boolean isFive(OMBoard b, int r, int c, byte t)
	{
		OMMove m = move(r, c, t);
		b.makeMove(m);
		boolean five = b.isEndStone(m);
		b.unmakeMove(m);
		return five;
	}

	public static OMMove move(int r, int c, int t)
	{
		OMMove m = new OMMove();
		m.nStoneType = (byte)t;
		m.setLoc(r, c);
		return m;
	}

	public static int stones(OMBoard b)
	{
		int n = 0;
		for(int r = 0; r < OMBoard.LINE_SIZE_R; r++)
			for(int c = 0; c < OMBoard.LINE_SIZE_C; c++)
				if(!b.isEmpty(r, c))
					n++;
		return n;
	}
}
