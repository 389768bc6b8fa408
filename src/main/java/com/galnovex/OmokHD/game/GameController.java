/*
 * Abstract SurfaceView base for game screens. It keeps the creating Context and a game-state byte,
 * and leaves turn processing, giving up, rematch, the end of an event view and exit to subclasses.
 */
package com.galnovex.OmokHD.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public abstract class GameController extends SurfaceView implements IArenaController, IViewRomoveListener
{
	public static final byte STATE_GAME1 = 0; 
	public static final byte STATE_GAME2 = 1; 
	
	public byte 	 nGameState;
	
	public Context  context; 
	
	public GameController(Context con, AttributeSet attrs)
	{
		super(con, attrs);
		
		context = con;
	}
	
	public abstract void processTurn();
	public abstract void processRestTurn();
	public abstract void processRemoveTurn();
	public abstract void processGiveup();
	public abstract void processRematchGame();
	
	public abstract void endOfEventView();
	public abstract void exit();
}
