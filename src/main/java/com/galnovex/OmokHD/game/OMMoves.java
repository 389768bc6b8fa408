/*
 * Fixed-capacity list of preallocated OMMove objects that are reused: init resets the count, add
 * fills the next slot in place, and removeLastMove only lowers the count.
 */
package com.galnovex.OmokHD.game;

public class OMMoves
{
	//-----------------------------------
	// Member Field
	//-----------------------------------
	public int		 nRegCnt;
	public OMMove[]		aMove;

	public
	OMMoves(int size)
	{
		aMove = new OMMove[size];
		for(int i=0; i<size; i++){
			aMove[i] = new OMMove();
		}
	}

	public void
	init()
	{
		nRegCnt = 0;
	}

	/**
	 * No bounds check, so adding past the constructor's size throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void
	add(int desR, int desC, byte stoneType)
	{
		aMove[nRegCnt].nDesRow = desR;
		aMove[nRegCnt].nDesCols = desC;
		aMove[nRegCnt++].nStoneType = stoneType;
	}

	public int
	getCount()
	{
		return nRegCnt;
	}

	/**
	 * On an empty list this indexes -1 and throws.
	 */
	public OMMove
	getLastMove()
	{
		return aMove[nRegCnt-1];
	}

	public void
	removeLastMove()
	{
		nRegCnt--;
	}

	public OMMove
	getMove(int idx)
	{
		return aMove[idx];
	}
}
