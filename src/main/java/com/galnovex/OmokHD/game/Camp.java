/*
 * Holds one side's state: camp type, board location, score and counters, plus the cursor cell that
 * setCursorLoc writes and the cursor object reads when it draws.
 */
package com.galnovex.OmokHD.game;

public class Camp
{
	public byte			nCampType;
	public byte			nLocType;
	public byte			nCharimType;
	public byte			nScore;
	public int			nWinCnt;
	public int			nLoseCnt;
	public int			nMoveCnt;		//놓은 카운트
	public int			nRepeat3;
	public int			nCurRow;
	public int			nCurCols;
	public int			nUsedUnmoveCnt;
	
	public Player		player;
	
	public Camp(byte loc)
	{
		nLocType = loc;
	}
	
	public void setCursorLoc(int nRow, int nCol)
	{
		nCurRow = nRow;
		nCurCols = nCol;
	}
	
	public int getCursorRow()
	{
		return nCurRow;
	}
	
	public int getCursorCols()
	{
		return nCurCols;
	}
}
