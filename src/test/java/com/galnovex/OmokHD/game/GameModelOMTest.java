/*
 * Tests GameModelOM's saves, using games played on the game screen. Finished games are written as
 * numbered records by saveGiboData and read back by loadGiboData and loadGiboHeader. A running
 * game is split across the init file, the move file and the undo-count file, and is resumed with
 * loadRealGameInfor.
 */
package com.galnovex.OmokHD.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galnovex.OmokHD.GameView;
import com.galnovex.OmokHD.Play;
import com.galnovex.OmokHD.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The model's saves of finished and running games, from games played on the game screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameModelOMTest
{
	/**
	 * Two games match when their first turn, the camps' and players' types, the move count and
	 * each move's stone and place are equal.
	 */
	static void assertSameGame(GameModelOM saved, GameModelOM loaded)
	{
		assertEquals(saved.FIRSRT_TURN_LOC, loaded.FIRSRT_TURN_LOC);
		for(int i = 0; i < 2; i++)
		{
			assertEquals(saved.camps[i].nCampType, loaded.camps[i].nCampType);
			assertEquals(saved.camps[i].player.nSexType, loaded.camps[i].player.nSexType);
			assertEquals(saved.camps[i].player.nFaceType, loaded.camps[i].player.nFaceType);
		}
		assertEquals(saved.gibo.getTurnCnt(), loaded.gibo.getTurnCnt());
		for(int i = 0; i < saved.gibo.getTurnCnt(); i++)
		{
			OMMove a = (OMMove)saved.gibo.getMove(i), b = (OMMove)loaded.gibo.getMove(i);
			assertEquals(a.nStoneType, b.nStoneType);
			assertEquals(a.nDesRow, b.nDesRow);
			assertEquals(a.nDesCols, b.nDesCols);
		}
	}

	@Test
	public void finishedGamesSaveAndLoadBackAsRecords()
	{
		GameView ai = Play.openGame(Play.startFresh(), R.id.button_play);
		Play.rig(ai, 0);
		Play.playToEnd(ai);
		// The AI game is saved as record 1. The two-player game below, started without deleting
		// files, is saved as record 2.
		ai.model.saveGiboData(1);
		GameView two = Play.openGame(Play.start(), R.id.button_together);
		// Black plays row 12 at columns 0..4 and white plays row 10 at columns 1..4, so black wins
		// with (12,4).
		for(int c = 0; c < 5; c++)
		{
			Play.put(two, 12, c);
			if(c < 4)
				Play.put(two, 10, c+1);
		}
		two.model.saveGiboData(2);

		// Each load fills a fresh model; one opened with the AI view and type 1 reads back the
		// two-player record too.
		GameModelOM loaded = new GameModelOM(ai, (byte)1);
		assertTrue(loaded.loadGiboData(1));
		assertSameGame(ai.model, loaded);
		loaded = new GameModelOM(ai, (byte)1);
		assertTrue(loaded.loadGiboData(2));
		assertSameGame(two.model, loaded);

		GiboHeader header = loaded.loadGiboHeader(1);
		// The date is six digits, a space, then hh:mm:ss.
		assertTrue(header.strDate.matches("\\d{6} \\d\\d:\\d\\d:\\d\\d"));
		assertEquals(1, header.nGameType);
		assertEquals(ai.model.camps[0].nCampType, header.nBotCampType);
		// A record never saved loads as false and its header as null.
		assertFalse(loaded.loadGiboData(3));
		assertNull(loaded.loadGiboHeader(3));
	}

	@Test
	public void partialSavesKeepTheCountAndEveryMove()
	{
		GameView v = Play.openGame(Play.startFresh(), R.id.button_together);
		int[][] moves = {{6,5},{5,5},{12,10}};
		for(int[] m : moves)
		{
			Play.put(v, m[0], m[1]);
			// The init info is saved once, after the first move, and every move after it is
			// appended.
			if(m[0] == 6)
				v.model.saveRealGameInitInfor();
			v.model.saveRealLastMove();
		}
		// Holds a 2-byte count (3, low byte first), then each move as its stone type and
		// row*15+col. For example 6*15+5 = 95, and 12*15+10 = 190 needs the byte cast.
		assertArrayEquals(new byte[] {3,0, 0,6*15+5, 1,5*15+5, 0,(byte)(12*15+10)}, MFileSystem.read(GameModel.FILE_REAL_GIBO));

		// Resumed, the moves after ginit.real's one come from ggibo.real.
		GameModelOM loaded = new GameModelOM(v, (byte)1);
		assertTrue(loaded.loadRealGameInfor());
		assertEquals(3, loaded.gibo.getTurnCnt());
		OMMove last = (OMMove)loaded.gibo.getLastMove();
		assertEquals(12, last.nDesRow);
		assertEquals(10, last.nDesCols);
	}

	@Test
	public void theUndoCountIsSavedInItsFile()
	{
		GameView v = Play.openGame(Play.startFresh(), R.id.button_play);
		Play.put(v, 6, 5);
		Play.put(v, 3, 3);
		// Two undos store a one-byte count of 2.
		v.processRemoveTurn();
		v.processRemoveTurn();
		v.model.saveRealUnmoveCnt();
		assertArrayEquals(new byte[] {2}, MFileSystem.read(GameModel.FILE_REAL_UNMOVECNT));
	}
}
