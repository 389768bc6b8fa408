/*
 * Drives the game screen end to end through Play. A test opens a game from the menu, touches
 * intersections and steps frames. It then checks the model, the result panels, the dialogs, the
 * sounds and the saved files. Most tests start from deleted saves with startFresh. Where a test
 * opens the same menu twice, the second game resumes what the first one saved.
 */
package com.galnovex.OmokHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.galnovex.OmokHD.game.GameController;
import com.galnovex.OmokHD.game.MFileSystem;
import com.galnovex.OmokHD.game.OMBoard;
import com.galnovex.OmokHD.game.OMMove;
import com.galnovex.OmokHD.game.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameViewActivityTest
{
	/**
	 * Text of the most recently shown AlertDialog; fails if none has been shown.
	 */
	static String message()
	{
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Reads back the win and loss record that GameView saves in FILE_YOU.
	 */
	static Player record()
	{
		Player p = new Player();
		p.loadYou(GameView.FILE_YOU);
		return p;
	}

	@Test
	public void aSecondTouchOnTheSameIntersectionPlacesTheStone()
	{
		// The first touch only selects the intersection and leaves the count at 0. The second
		// touch on it places black, and the AI's reply brings the count to 2.
		GameView v = Play.openGame(Play.startFresh(), R.id.button_play);
		Play.touch(v, 6, 5);
		assertEquals(0, v.model.gibo.getTurnCnt());
		Play.touch(v, 6, 5);
		Play.settle(v);
		assertEquals(OMBoard.STONE_BLACK, v.model.board.getStone(6, 5));
		assertEquals(2, v.model.gibo.getTurnCnt());

		// An occupied intersection takes no stone.
		Play.put(v, 6, 5);
		assertEquals(2, v.model.gibo.getTurnCnt());
		// The refused touch leaves the player on turn.
		assertTrue(v.arena.bEnableCursor);
	}

	@Test
	public void withTheRuleOnADoubleThreeIsRefused()
	{
		MainMenu menu = Play.startFresh();
		// After a fresh start the 3-3 rule is off, and this click turns it on.
		Play.click(menu, R.id.button_sam);
		GameView v = Play.openGame(menu, R.id.button_together);
		// Black builds (6,4),(6,5) on row 6 and (4,6),(5,6) on column 6, while white plays far off
		// on row 0. Black at (6,6) would make two open threes.
		int[][] moves = {{6,4},{0,0},{6,5},{0,2},{4,6},{0,4},{5,6},{0,6}};
		for(int[] m : moves)
			Play.put(v, m[0], m[1]);
		Play.touch(v, 6, 6);
		Play.touch(v, 6, 6);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(message().startsWith("삼삼"));
		// Refused: the count stays at 8 and (6,6) stays empty.
		assertEquals(8, v.model.gibo.getTurnCnt());
		assertTrue(v.model.board.isEmpty(6, 6));
	}

	@Test
	public void theAiAnswersBesideTheFirstStoneThenWithItsSearch()
	{
		GameView v = Play.openGame(Play.startFresh(), R.id.button_play);
		Play.touch(v, 6, 5);
		Play.touch(v, 6, 5);
		// Steps frames until the AI's camp is on turn; while it thinks, the cursor is off.
		while(!v.model.getCurrentCamp().player.bAIPlayer)
			v.action();
		assertFalse(v.arena.bEnableCursor);
		Play.settle(v);
		OMMove second = (OMMove)v.model.gibo.getMove(1);
		assertEquals(OMBoard.STONE_WHITE, second.nStoneType);
		// Without rigging, the AI's first reply lands within one row and one column of black's
		// first stone.
		assertTrue(Math.abs(second.nDesRow-6) <= 1 && Math.abs(second.nDesCols-5) <= 1);

		// Later replies come from the search: the reply is white and the player is back on turn.
		Play.put(v, 3, 3);
		assertEquals(4, v.model.gibo.getTurnCnt());
		OMMove fourth = (OMMove)v.model.gibo.getMove(3);
		assertEquals(OMBoard.STONE_WHITE, v.model.board.getStone(fourth.nDesRow, fourth.nDesCols));
		assertFalse(v.model.getCurrentCamp().player.bAIPlayer);
		assertTrue(v.arena.bEnableCursor);
	}

	@Test
	public void fiveInARowAgainstTheAiShowsTheWinPanelAndCountsIt()
	{
		GameView v = Play.openGame(Play.startFresh(), R.id.button_play);
		// Rig 0 makes the AI search one ply, so Play's attacker can reach five.
		Play.rig(v, 0);
		Play.playToEnd(v);
		assertTrue(v.model.winCamp == v.model.camps[0]);
		FrameLayout win = (FrameLayout)v.myAct.findViewById(R.id.result_win);
		assertEquals(View.VISIBLE, win.getVisibility());
		assertEquals(View.INVISIBLE, v.myAct.findViewById(R.id.result_lose).getVisibility());
		assertTrue(((AnimationDrawable)win.getChildAt(0).getBackground()).isRunning());
		// The win is announced with the win sound, counted once in the record, and the saved
		// running game is deleted.
		assertTrue(shadowOf(gomokuActivity.sound._SoundPool).wasResourcePlayed(R.raw.effwin));
		assertEquals(1, record().nWinCnt);
		assertFalse(MFileSystem.isExistFile("ginit.real"));
	}

	@Test
	public void aFullBoardIsADraw()
	{
		GameView v = Play.openGame(Play.startFresh(), R.id.button_together);
		// No five of either colour anywhere: black where (col/2 + row) is even.
		int[][] black = new int[72][], white = new int[71][];
		int nb = 0, nw = 0;
		for(int r = 0; r < OMBoard.LINE_SIZE_R; r++)
			for(int c = 0; c < OMBoard.LINE_SIZE_C; c++)
				if((c/2+r)%2 == 0)
					black[nb++] = new int[] {r, c};
				else
					white[nw++] = new int[] {r, c};
		// Black moves first, so it gets the extra stone. Even rows hold 6 black and odd rows 5, so
		// 7×6+6×5 = 72 black and 71 white fill the board, and black's last stone fills it.
		for(int i = 0; i < black.length; i++)
		{
			Play.put(v, black[i][0], black[i][1]);
			if(i < white.length)
				Play.put(v, white[i][0], white[i][1]);
		}
		assertTrue(v.model.board.isFull());
		assertEquals(null, v.model.winCamp);
		// A draw leaves winCamp null and is announced only by the dialog.
		assertTrue(message().startsWith("平局"));
	}

	@Test
	public void continueStartsANewGameAndExitReturnsToTheMenu()
	{
		GameView v = Play.openGame(Play.startFresh(), R.id.button_play);
		Play.put(v, 6, 5);
		// Giving up against the AI shows the lose panel. Continue hides it and resets the board,
		// the move count and the cursor.
		v.processGiveup();
		View lose = v.myAct.findViewById(R.id.result_lose);
		assertEquals(View.VISIBLE, lose.getVisibility());
		v.myAct.findViewById(R.id.button_result_continue_lose).performClick();
		assertEquals(View.INVISIBLE, lose.getVisibility());
		assertEquals(0, v.model.gibo.getTurnCnt());
		assertEquals(0, Play.stones(v.model.board));
		assertTrue(v.arena.bEnableCursor);

		// Exit starts the menu with CLEAR_TOP and finishes the game screen.
		v.processGiveup();
		Intent menu = Play.click(v.myAct, R.id.button_result_exit_lose);
		assertEquals(MainMenu.class.getName(), menu.getComponent().getClassName());
		assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(v.myAct.isFinishing());
	}

	@Test
	public void leavingThroughBackCountsALossAndOtherwiseTheGameResumes()
	{
		MainMenu menu = Play.startFresh();
		GameView v = Play.openGame(menu, R.id.button_play);
		Play.put(v, 6, 5);
		OMMove reply = (OMMove)v.model.gibo.getMove(1);
		// Finishing the activity directly, not through back, keeps the running game saved, so the
		// next open resumes it.
		v.myAct.finish();

		GameView again = Play.openGame(menu, R.id.button_play);
		assertEquals(2, again.model.gibo.getTurnCnt());
		assertEquals(OMBoard.STONE_BLACK, again.model.board.getStone(6, 5));
		assertEquals(OMBoard.STONE_WHITE, again.model.board.getStone(reply.nDesRow, reply.nDesCols));
		assertFalse(again.model.getCurrentCamp().player.bAIPlayer);
		assertTrue(again.arena.bEnableCursor);

		// Back asks first; confirming counts a loss, deletes the saved game and returns to the
		// menu.
		Play.click(again.myAct, R.id.game_back);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(confirm.isShowing());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the click before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, record().nLoseCnt);
		assertFalse(MFileSystem.isExistFile("ginit.real"));
		assertEquals(MainMenu.class.getName(), shadowOf(again.myAct).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.myAct.isFinishing());
	}

	@Test
	public void aSavedGameTooShortToReadStartsAFreshGame()
	{
		MainMenu menu = Play.startFresh();
		// Three bytes are too short to read as a saved game, so a fresh game against the AI starts
		// instead.
		MFileSystem.write("ginit.real", new byte[] {1, 1, 0}, 0, 3);
		GameView v = Play.openGame(menu, R.id.button_play);
		assertEquals(0, v.model.gibo.getTurnCnt());
		assertTrue(v.arena.bEnableCursor);
		assertTrue(v.model.camps[1].player.bAIPlayer);
	}

	@Test
	public void twoPlayersPlaceByTouchWithNoCountOrSavedGame()
	{
		GameView v = Play.openGame(Play.startFresh(), R.id.button_together);
		assertEquals(GameController.STATE_GAME2, v.nGameState);
		// Black plays row 6 at columns 0..4 and white plays row 8 at columns 0..3, so black's
		// fifth stone wins.
		for(int c = 0; c < 5; c++)
		{
			Play.put(v, 6, c);
			if(c < 4)
				Play.put(v, 8, c);
		}
		assertEquals(OMBoard.STONE_WHITE, v.model.board.getStone(8, 0));
		assertTrue(v.model.winCamp == v.model.camps[0]);
		assertTrue(message().startsWith("黑棋胜利"));
		// Two-player games save neither a running game nor a record.
		assertFalse(MFileSystem.isExistFile("ginit.real"));
		assertFalse(MFileSystem.isExistFile(GameView.FILE_YOU));
	}
}
