/*
 * Draws four corner images around the board cell at the owning camp's cursor position, looked up
 * in aCoordinate. act() pulses their distance from the centre while the cursor is active.
 */
package com.galnovex.OmokHD.game;

import android.graphics.Canvas;

import com.galnovex.OmokHD.BitmapMaker;

public class CArenaObjCursor
{
	Camp			camp;
	
	BitmapMaker[]		imgs;
	int[][][]		aCoordinate;
	int				nStanSpace; 
	int				nSpace;
	int				nCurRow;
	int				nCurCols;
	int				nFrame;
	
	boolean			bActivate;
	
	public CArenaObjCursor(Camp camp, BitmapMaker[] imgs, int[][][] aCoord, int nBoardSize)
	{
		this.camp	 = camp;
		this.imgs	 = imgs;
		aCoordinate = aCoord;
		// The rest spacing is half the board size minus 3; e.g. a board size of 40 gives 17.
		nStanSpace  = nBoardSize/2-3;
		
		nSpace = nStanSpace;
		
		bActivate = true;
	}
	
	public void setLocation(int nCursorRow, int nCursorCols)
	{
		nCurRow = nCursorRow;
		nCurCols = nCursorCols;
	}
	
	public void enableAction(boolean bEnable)
	{
		bActivate = bEnable;
		nSpace = nStanSpace;
		nFrame = 0;
	}
	
	public void draw(Canvas g)
	{
		// Reads the camp's cursor cell, not this object's nCurRow/nCurCols, and takes x from index
		// 0 and y from index 1 of that cell's entry.
		int nX = aCoordinate[camp.nCurRow][camp.nCurCols][0];
		int nY = aCoordinate[camp.nCurRow][camp.nCurCols][1];
		
		imgs[0].draw(g, nX-nSpace, nY-nSpace );
		imgs[2].draw(g, nX-nSpace, nY+nSpace );
		imgs[1].draw(g, nX+nSpace, nY-nSpace );
		imgs[3].draw(g, nX+nSpace, nY+nSpace );
	}
	
	public void act()
	{
		if( bActivate )
		{
			// Spacing grows on two frames and shrinks on the next two, so with rest spacing S it
			// runs S+1, S+2, S+1, S and repeats, staying between S and S+2.
			if( nFrame/2 % 2 == 0)
			{
				nSpace++;
			}
			else
			{       
				nSpace--;
			}
			
			nFrame++;
		}
		else
		{
			nSpace = nStanSpace;
		}
	}
}
