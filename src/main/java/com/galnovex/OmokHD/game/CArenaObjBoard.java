/*
 * Holds the board image at a fixed position and draws it. shake() restarts a three-step sequence
 * that act() advances once per call, setting nShakeY to 2, then to 0, then clearing the shake
 * flag.
 */
package com.galnovex.OmokHD.game;

import android.graphics.Canvas;

import com.galnovex.OmokHD.BitmapMaker;

public class CArenaObjBoard
{
	boolean		bShake;
	int			nShakeY;
	int			nFrame;
	public BitmapMaker	img;
	
	public int		nDrawX;
	public int		nDrawY;
	
	public CArenaObjBoard(BitmapMaker img, int nX, int nY)
	{
		this.img = img;
		this.img.getCoordinates().setX(nX);
		this.img .getCoordinates().setY(nY);
	}
	
	public void draw(Canvas g)
	{
		img.draw(g);
	}
	
	public void shake()
	{
		bShake = true;
		nFrame = 0;
	}
	
	public void act()
	{
		if( bShake )
		{
			switch(nFrame)
			{
			case 0:
				nShakeY = 2;
				break;
			case 1:
				nShakeY = 0;
				break;
			case 2:
				nShakeY = 0;
				bShake = false;
				break;
			default:
				break;

			}
			
			nFrame++;
		}
	}
}
