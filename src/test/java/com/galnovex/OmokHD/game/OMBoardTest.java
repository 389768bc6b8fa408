/*
 * Tests OMBoard on its own, built with a null argument. The tests cover five-in-a-row detection,
 * the refusal of two open threes, and the candidate counts around a stone.
 */
package com.galnovex.OmokHD.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galnovex.OmokHD.Play;

import org.junit.Test;

public class OMBoardTest
{
	/**
	 * Places a stone and returns its move so it can be checked or unmade.
	 */
	static OMMove put(OMBoard b, int r, int c, int t)
	{
		OMMove m = Play.move(r, c, t);
		b.makeMove(m);
		return m;
	}

	@Test
	public void exactlyFiveInALineWins()
	{
		OMBoard b = new OMBoard(null);
		OMMove m = null;
		for(int c = 0; c < 4; c++)
			m = put(b, 0, c, OMBoard.STONE_BLACK);
		// Four in a row is not a win and the fifth is, but a sixth in the same line is not.
		assertFalse(b.isEndStone(m));
		assertTrue(b.isEndStone(put(b, 0, 4, OMBoard.STONE_BLACK)));
		assertFalse(b.isEndStone(put(b, 0, 5, OMBoard.STONE_BLACK)));

		// Four white stones on a diagonal, a black one at its lower end: white's fifth at the
		// upper end wins, the black stone does not.
		for(int i = 2; i < 6; i++)
			put(b, i, 10-i, OMBoard.STONE_WHITE);
		// White holds (2,8),(3,7),(4,6),(5,5); black at (6,4) ends nothing, and white at (1,9)
		// makes five.
		assertFalse(b.isEndStone(put(b, 6, 4, OMBoard.STONE_BLACK)));
		assertTrue(b.isEndStone(put(b, 1, 9, OMBoard.STONE_WHITE)));
	}

	@Test
	public void twoOpenThreesAreForbiddenButAClosedThreeIsNot()
	{
		OMBoard b = new OMBoard(null);
		int[][] stones = {{6,4},{6,5},{4,6},{5,6}};
		for(int[] s : stones)
			put(b, s[0], s[1], OMBoard.STONE_BLACK);
		// (6,6) would open threes on row 6 and column 6, so the move is refused and the cell left
		// empty, while (6,3) makes only one.
		assertFalse(b.isPossibleMove(Play.move(6, 6, OMBoard.STONE_BLACK)));
		assertTrue(b.isEmpty(6, 6));
		assertTrue(b.isPossibleMove(Play.move(6, 3, OMBoard.STONE_BLACK)));

		// White at (6,3) closes row 6's three, so (6,6) is now allowed.
		put(b, 6, 3, OMBoard.STONE_WHITE);
		assertTrue(b.isPossibleMove(Play.move(6, 6, OMBoard.STONE_BLACK)));
	}

	@Test
	public void aStoneOnAnEdgeMakesTheCellsOnItsInnerSideCandidates()
	{
		OMBoard b = new OMBoard(null);
		OMMove m = put(b, 0, 10, OMBoard.STONE_BLACK);
		// A stone at (0,10) is counted at (1,10) and (2,8). Unmaking it drops the count at (1,10)
		// back to 0.
		assertEquals(1, b.getReferMoveCnt(1, 10, 1));
		assertEquals(1, b.getReferMoveCnt(2, 8, 2));
		b.unmakeMove(m);
		assertEquals(0, b.getReferMoveCnt(1, 10, 2));
	}
}
