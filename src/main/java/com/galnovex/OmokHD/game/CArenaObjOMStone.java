/*
 * Animates one placed stone on the arena. putStone or putStoneWithHand set the target cell and a
 * state, act() advances that state's frame counter once per tick, and draw() renders the current
 * stone image and, in hand mode, a pen sprite. At fixed frames it calls arena.checkBoardDown. When
 * a sequence finishes it reports back through arena.endOfObjStoneAct. bound() starts a
 * rise-recovery state, and idle() resets the counters.
 */
package com.galnovex.OmokHD.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.galnovex.OmokHD.BitmapMaker;

public class CArenaObjOMStone
{
	public static final byte  STATE_IDLE			= 0; 
	public static final byte  STATE_BOUND			= 1;
	public static final byte  STATE_MOVE_HAND		= 2;
	public static final byte  STATE_MOVE			= 3;
	
	OMArena					arena;
	boolean					bAct;
	boolean					bEnlargement;		//확대 여부
	boolean					bPen;
	byte				  	nBehaverIdx;
	BitmapMaker[]       imgStone;
	BitmapMaker				imgPen;
	OMMove					move;
	
	int				nDesX, nDesY;
	int				nStartX, nStartY;
	int				nMidX, nMidY;
	int				nDrawX, nDrawY;
	int				nRiseY;
	int				nFrame;
	int				nPenX, nPenY;
	int				nUseStoneImgIdx;
	
	int[] nPenSpotX;
	int[] nPenSpotY;
	
	boolean bGiboList;
	
	/**
	 * 기보리스트용
	 */
	public CArenaObjOMStone(OMArena arena, BitmapMaker[] imgStone, BitmapMaker imgPen, boolean bGibo)
	{
		this.arena  = arena; 
		this.imgStone = imgStone; 
		this.imgPen   = imgPen;
		
		bGiboList = bGibo;
	}
	
	public CArenaObjOMStone(OMArena arena, Bitmap imgS, Bitmap imgL)
	{
		this.arena = arena;
	}
	
	public CArenaObjOMStone(OMArena arena, BitmapMaker[] imgStone, BitmapMaker imgPen)
	{
		this.arena  = arena; 
		this.imgStone = imgStone; 
		this.imgPen   = imgPen;
	}
	
	public void idle()
	{
		nRiseY  = 0;
		nBehaverIdx = STATE_IDLE;
		nFrame = 0;
	}
	
	/**
	 * Converts the move's column and row to the target pixel. It then derives a start point beside
	 * the arena centre, a midpoint and the pen position. For example, a target x of 100 and a
	 * start x of 300 give a midpoint x of 200.
	 */
	private void calcLocations(byte nCampType)
	{
		nDesX = arena.getPixelX(move.nDesCols);
		nDesY = arena.getPixelY(move.nDesRow);
		
		nStartX = arena.getCenterX() + 60;
		// The start y is 50 above the centre for CAMP_CHOBLACK and a fixed 30 for any other camp
		// type.
		nStartY = (nCampType == GameModel.CAMP_CHOBLACK)? arena.getCenterY() - 50 : 30;
		
		nMidX = nDesX + (nStartX - nDesX) / 2;
		nMidY = nDesY + (nStartY - nDesY) / 2;
		
		nDrawX = nDesX;
		nDrawY = nDesY;
		
		int spaceX = 5;
		int spaceY = 210;
		
		// The pen starts 5 px left of and 210 px above the target.
		nPenX = nDrawX - spaceX ;
		nPenY = nDrawY - spaceY;
	}
	
	/**
	 * 놓는 모션없이 바로 놓는 경우
	 */
	public void putStone(OMMove move, byte nCampType)
	{
		nBehaverIdx = STATE_MOVE;
		this.move = move;
		nFrame = 0;
		
		calcLocations(nCampType);
	}
	
	/**
	 * 놓는 모션이 같이 있는 경우
	 */
	public void putStoneWithHand(OMMove move)
	{
		nBehaverIdx = STATE_MOVE_HAND;
		this.move = move;
		// The counter starts at -5, so the five negative frames in act() move the pen before the
		// stone appears at frame 0.
		nFrame = -5;
		
		calcLocations(GameModel.CAMP_CHOBLACK);
	}
	
	public void bound()
	{
		nBehaverIdx = STATE_BOUND;
		nFrame = 0;
	}
	
	public void notifyedEndOfMoveAction()
	{
		arena.endOfObjStoneAct(this);
	}
	
	public void act()
	{
		switch( nBehaverIdx )
		{
		case STATE_IDLE : break;
		case STATE_MOVE :
		{
			switch(nFrame )
			{
			// Frame 0 shows the stone at the target and asks the arena to check the board. Frame 5
			// reports the end. Later frames match no case.
			case 0:
				
				bEnlargement = true;
				nDrawX = nDesX;
				nDrawY = nDesY;
				
				arena.checkBoardDown(this);
				break;
			case 1: case 2: case 3:
				break;
			case 4:
				nDrawX = nDesX;
				nDrawY = nDesY;
				break;
			case 5:
				arena.endOfObjStoneAct(this);
				break;
			}
			nFrame++;
			break;
		}
		case STATE_MOVE_HAND:
		{
			//프레임별 펜 이동량
			int[] spotX = new int[]
			{
				0, 
				-6, -6, -6, 
				6, 6, 6, 6, 5, 5, 
				-6, -6, -6, 
				-3, -3, -3, 
				2, 2, 2, 3, 2 
			};          
			
			int[] spotY = new int[]{ 
				0, 
				6, 6, 6, 
				7, 8, 8, -5, -6, -6, 
				-6, -6, -6, 
				4, 3, 4, 
				2, 2, 2 , -3, -2
			};       
			
			switch(nFrame)
			{
			// The five pre-frames move the pen by -200, +100, +40, +50 and +10, a net change of 0,
			// so it comes back to where calcLocations put it.
			case -5:
				bPen = true; 
				nPenY -= 200;
				break;
			case -4:
				nPenY += 100;
				break;
			case -3:
				nPenY += 40;
				break;
			case -2:
				nPenY += 50;
				break;
			case -1:
				nPenY += 10;
				break;
			case 0: 
				bEnlargement = true; 
				nUseStoneImgIdx = 0;
				break;
			case 1: case 2: 
				break;
			case 3:
				nUseStoneImgIdx = 1;
				break;
			case 4:
				arena.checkBoardDown(this);
				break;
			case 5: 
				break;
			case 6:
				nUseStoneImgIdx = 2;
				break;
			case 7: case 8: 
				break;
			// The frames that set an image index with no break fall through to the next empty
			// case, so they only change the index.
			case 9:
				nUseStoneImgIdx = 3;
			case 10: case 11:
				break;
			case 12:
				nUseStoneImgIdx = 4;
			case 13:
				break;
			case 14:
				nUseStoneImgIdx = 5;
			case 15:
				break;
			case 16:
				nUseStoneImgIdx = 6;
			case 17:
				break;
			case 18:
				nUseStoneImgIdx = 7;
			// Frame 18 falls through into this branch, and frame 20 enters it directly. In both
			// cases the pen is hidden and notifyedEndOfMoveAction is called.
			case 20:
				bPen = false;
				notifyedEndOfMoveAction();
			}
			nFrame++;

			// Offsets are applied after the increment, so indices 1 to 19 of spotX and spotY are
			// used. For example, leaving frame 0 moves the pen by (-6, +6).
			if( nFrame > 0 && nFrame < 20 )
			{
				nPenX += spotX[nFrame];
				nPenY += spotY[nFrame];
			}
			break;
		}
		case STATE_BOUND:
		{
			// nRiseY climbs by 3*nFrame per tick, adding 0, 3, 6 and so on. A rise of -9 goes to
			// -9, -6 and then 0, where it is clamped, enlargement ends and the end is reported.
			if(nRiseY < 0 )
			{
				nRiseY += (nFrame*3);
				
				if(nRiseY >= 0)
				{
					nRiseY = 0;
					bEnlargement = false;
					
					notifyedEndOfMoveAction();
				}
			}
			
			nFrame++;
		}
		}
	}
	
	/**
	 * The pen is placed with setXX/setYY and the stone with setX/setY. In list mode, image 7 is
	 * drawn at nDrawX/nDrawY in addition to any enlarged stone.
	 */
	public void draw(Canvas g)
	{
		if( bEnlargement )
		{
			imgStone[nUseStoneImgIdx].getCoordinates().setX(nDrawX);
			imgStone[nUseStoneImgIdx].getCoordinates().setY(nDrawY);
			imgStone[nUseStoneImgIdx].draw(g);
		}
		
		if( bPen )
		{
			if( nBehaverIdx == STATE_MOVE_HAND)
			{
				imgPen.getCoordinates().setXX(nPenX);
				imgPen.getCoordinates().setYY(nPenY);
				imgPen.draw(g);
			}
		}
		
		if( bGiboList )
		{
			BitmapMaker img = imgStone[7];
			
			img.getCoordinates().setX(nDrawX);
			img.getCoordinates().setY(nDrawY);
			img.draw(g);
		}
	}
}
