/*
 * Shared game state for both sides. The constructor creates two Camp objects indexed by board
 * location, and nTurnFlagLoc selects the camp whose turn it is. Subclasses supply saving and
 * loading of game and gibo data and the board layout.
 */
package com.galnovex.OmokHD.game;

import com.galnovex.OmokHD.GameView;

public abstract class GameModel
{
	public static final byte LOC_BOT  = 0;
	public static final byte LOC_TOP = 1;
	
	public static final String	FILE_REAL_INIT			= "ginit.real";
	public static final String	FILE_REAL_GIBO			= "ggibo.real";
	public static final String	FILE_REAL_UNMOVECNT		= "gunmovecnt.real";
	
	public static final byte CAMP_CHOBLACK		= 0;
	public static final byte CAMP_HANWHITE		= 1;
	
	GameView app;
	
	public byte 	nGameType;
	
	public int    nObtainGold;
	public int    nObtainScore;
	public int    nSpendGoldByRemoveTurn = 10;
	
	public Player  topPlayer;
	public Player  botPlayer;
	
	public Camp[] camps;
	public Camp   winCamp;
	public byte FIRSRT_TURN_LOC;
	public byte   nTurnFlagLoc;
	public YeildLocList yeildLoc;
	
	public Gibo gibo;
	
	public abstract void saveRealGameInitInfor();
	public abstract boolean loadRealGameInfor();
	public abstract void deleteRealGameInfor();
	
	public abstract GiboHeader loadGiboHeader(int nGiboIdx);
	public abstract boolean loadGiboData(int nGiboIdx);
	public abstract void    saveGiboData(int nGiboIdx);
	
	public abstract void locateBoard();
	
	public GameModel(GameView app, byte nGameType)
	{
		this.app = app;
		this.nGameType = nGameType;
		this.yeildLoc = new YeildLocList();
		
		this.gibo = new Gibo();
		this.camps = new Camp[2];
		
		for(byte nLoc = 0; nLoc < 2; nLoc++)
		{
			this.camps[nLoc] = new Camp(nLoc); 
		}
	}
	
	public Camp getCurrentCamp()
	{
		return camps[nTurnFlagLoc];
	}
	
	public Camp getWaitCamp()
	{
		// Locations are 0 and 1, so XOR with 1 swaps them: 0^1 is 1 and 1^1 is 0. changeCampTurn
		// flips the turn the same way.
		return camps[nTurnFlagLoc^1];
	}
	
	public Camp getCampByLoc(byte nLocation)
	{
		return camps[nLocation];
	}
	
	/**
	 * Linear search by camp type. It returns the first camp that matches, or null when neither
	 * does.
	 */
	public Camp getCampByType(byte nCampType)
	{
		for(int nLoc = 0; nLoc < 2; nLoc++)
		{
			if( camps[nLoc] != null )
			{
				if( camps[nLoc].nCampType == nCampType )
				{
					return camps[nLoc];
				}
			}
		}
		
		return null;
	}
	
	/**
	 * The starting location is kept in FIRSRT_TURN_LOC as well as becoming the current turn.
	 */
	public void setFirstCampLoc(byte nLoc)
	{
		this.nTurnFlagLoc = nLoc;
		this.FIRSRT_TURN_LOC = this.nTurnFlagLoc;
	}
	
	public void changeCampTurn()
	{
		nTurnFlagLoc = (byte)(nTurnFlagLoc^1);
	}
	
	/**
	 * Fixed-capacity list of (row, col) pairs. setSize must run before add, since clear drops the
	 * array, and add fills the slots in order from nIdx.
	 */
	public class YeildLocList
	{
		int  nIdx;
		int[][] aLoc;
		
		public void clear()
		{
			nIdx = 0;
			aLoc = null;
		}
		
		public void setSize(int nSize)
		{
			aLoc = new int[nSize][2];
		}
		
		public void add(int nRow, int nCol)
		{
			aLoc[nIdx][0] = nRow;
			aLoc[nIdx][1] = nCol;
			nIdx++;
		}
		
		public int size()
		{
			return nIdx;
		}
		
		public int[] getLoc(int nIdx)
		{
			return aLoc[nIdx];
		}
	}
}
