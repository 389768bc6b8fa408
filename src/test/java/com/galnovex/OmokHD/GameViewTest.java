/*
 * Tests GameView's undo, pass and give-up calls, and the AI's rigged first reply beside a stone on
 * the board's edge. Each case plays on a game screen opened from a fresh menu.
 */
package com.galnovex.OmokHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.galnovex.OmokHD.game.OMBoard;
import com.galnovex.OmokHD.game.OMMove;
import com.galnovex.OmokHD.game.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** GameView's public calls (undo, pass, give up) and the AI's second move, on the game screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameViewTest
{
	/**
	 * The latest move in the game record.
	 */
	static OMMove last(GameView v)
	{
		return (OMMove)v.model.gibo.getLastMove();
	}

	@Test
	public void theAiSecondMoveBesideAStoneOnTheLastColumnOrRowStaysOnTheBoard()
	{
		// Neighbour 4 is one column right of column 10: off the board, so the search's move is played.
		GameView v = Play.openGame(Play.startFresh(), R.id.button_play);
		Play.rig(v, 4);
		Play.put(v, 6, 10);
		assertEquals(2, v.model.gibo.getTurnCnt());
		// Whatever cell the search chose now holds white, and the player is on turn again.
		assertEquals(OMBoard.STONE_WHITE, v.model.board.getStone(last(v).nDesRow, last(v).nDesCols));
		assertTrue(v.arena.bEnableCursor);

		// Neighbour 1 is one row up from row 12: on the board, so it is played.
		v = Play.openGame(Play.startFresh(), R.id.button_play);
		Play.rig(v, 1);
		Play.put(v, 12, 5);
		// Neighbour 1 of (12,5) is one row up, at (11,5).
		assertEquals(11, last(v).nDesRow);
		assertEquals(5, last(v).nDesCols);
		assertTrue(v.arena.bEnableCursor);
	}

	@Test
	public void undoTakesBackTheLastTwoMoves()
	{
		GameView v = Play.openGame(Play.startFresh(), R.id.button_play);
		Play.put(v, 6, 5);
		Play.put(v, 3, 3);
		OMMove reply = (OMMove)v.model.gibo.getMove(1);
		// The moves were black (6,5), white, black (3,3), white. Undo removes the last two, leaves
		// 2 moves and 2 stones, and counts one use for camp 0.
		v.processRemoveTurn();
		assertEquals(2, v.model.gibo.getTurnCnt());
		assertEquals(2, Play.stones(v.model.board));
		assertEquals(OMBoard.STONE_BLACK, v.model.board.getStone(6, 5));
		assertEquals(OMBoard.STONE_WHITE, v.model.board.getStone(reply.nDesRow, reply.nDesCols));
		assertFalse(v.model.getCurrentCamp().player.bAIPlayer);
		assertEquals(1, v.model.camps[0].nUsedUnmoveCnt);
	}

	@Test
	public void aPassReplaysAsAPassAfterUndoAndAfterResume()
	{
		MainMenu menu = Play.startFresh();
		GameView v = Play.openGame(menu, R.id.button_play);
		Play.put(v, 6, 5);
		// A pass is recorded as a move with row -1 and places nothing. After the AI's reply that
		// makes 4 moves but 3 stones.
		v.processRestTurn();
		Play.settle(v);
		assertEquals(-1, ((OMMove)v.model.gibo.getMove(2)).nDesRow);
		assertEquals(4, v.model.gibo.getTurnCnt());
		assertEquals(3, Play.stones(v.model.board));
		// Finishing directly keeps the running game saved for the resume below.
		v.myAct.finish();

		// Resumed from ginit.real: the pass is not placed, and the player is on turn.
		v = Play.openGame(menu, R.id.button_play);
		assertEquals(4, v.model.gibo.getTurnCnt());
		assertEquals(3, Play.stones(v.model.board));
		assertTrue(v.arena.bEnableCursor);

		// Black (2,2) and the AI's reply are undone together, leaving the pass among the 4 moves
		// and (2,2) empty.
		Play.put(v, 2, 2);
		v.processRemoveTurn();
		assertEquals(4, v.model.gibo.getTurnCnt());
		assertEquals(3, Play.stones(v.model.board));
		assertTrue(v.model.board.isEmpty(2, 2));
		assertFalse(v.model.getCurrentCamp().player.bAIPlayer);
	}

	@Test
	public void givingUpLosesAgainstTheAiAndNamesTheOtherSideForTwoPlayers()
	{
		GameView v = Play.openGame(Play.startFresh(), R.id.button_play);
		Play.put(v, 6, 5);
		// Against the AI, giving up is a loss: the lose panel, the lose sound and one loss in the
		// record.
		v.processGiveup();
		assertEquals(View.VISIBLE, v.myAct.findViewById(R.id.result_lose).getVisibility());
		assertTrue(shadowOf(gomokuActivity.sound._SoundPool).wasResourcePlayed(R.raw.efflose));
		Player record = new Player();
		record.loadYou(GameView.FILE_YOU);
		assertEquals(1, record.nLoseCnt);

		// In two-player mode white is on turn after black's stone, so white gives up and black is
		// named the winner.
		v = Play.openGame(Play.startFresh(), R.id.button_together);
		Play.put(v, 6, 5);
		v.processGiveup();
		assertTrue(v.model.winCamp == v.model.camps[0]);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("黑棋胜利"));
	}
}
