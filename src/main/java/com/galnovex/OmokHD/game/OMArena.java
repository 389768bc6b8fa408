/*
 * Maps between board grid positions and screen pixels, and keeps the drawable stone and cursor
 * objects that mirror the game model. calcCoordinate must run before any pixel conversion, and
 * loadResource must run before update or createStone, because those read aCoorInfo, imgStones,
 * imgCursors and imgPen. A move is shown by requestTurnAction, which adds an animated stone to
 * vObjStoneMoveList; the stone's callbacks checkBoardDown and endOfObjStoneAct move it into the
 * grid and then out of the list. actObjects runs each frame and, through responseTurnAction, calls
 * controller.performedArenaTurnAction once all animation has stopped. draw paints the board, score
 * panel, cursors and stones, in that order.
 */
package com.galnovex.OmokHD.game;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.galnovex.OmokHD.BitmapMaker;
import com.galnovex.OmokHD.GameView;
import com.galnovex.OmokHD.R;
import com.galnovex.OmokHD.gomokuActivity;

import java.util.Random;
import java.util.Vector;

public class OMArena
{
	
	//좌표를 행열좌표로 변환
	public int  getCols(int pixelX) {
		// Truncates toward the block on the left or top. For example, with STAN_X 40 and
		// BLOCK_WIDTH 40, pixel 130 gives (130-40)/40 = 2.
		return (pixelX-STAN_X)/BLOCK_WIDTH;
	}
	public int  getRow(int pixelY) {
		return (pixelY-STAN_Y)/BLOCK_HEIGHT;
	}
	//행열좌표를 화면 좌표로 변환
	public int  getPixelX(int cols) {
		return (STAN_X+(cols*BLOCK_WIDTH));
	}
	public int  getPixelY(int row) {
		return (STAN_Y+(row*BLOCK_HEIGHT));
	}
	public int getCenterX() {return CX;}
	public int getCenterY() {return CY;}
	public int getBlockW() { return BLOCK_WIDTH;}
	public int getBlockH() { return BLOCK_HEIGHT;}
	
	//좌표를 행열좌표로 변환
	//두기 가능한 좌표값으로 변환
	public int getNearestCols(int pixelX)
	{
		pixelX -= STAN_X;
		// Rounds to the nearest line: an offset more than half a block past a line moves to the
		// next one. With STAN_X 40 and width 40, pixel 105 gives offset 65, so 1 plus (25 > 20),
		// which is 2. Pixel 130 gives offset 90, so 2 plus (10 > 20 is false), which stays 2. Java
		// division truncates toward zero, so an offset just left of the first line still yields 0.
		int cols = (pixelX/BLOCK_WIDTH)+((pixelX%BLOCK_WIDTH)>(BLOCK_WIDTH/2)?1:0); 
		// Returns -1 when the rounded column lies outside the board, so callers must check for it
		// before indexing.
		return (cols>=0&&cols<=(LINE_SIZE_C-1)?cols:-1); 
	}
	public int getNearestRow(int pixelY) {
		pixelY  -= STAN_Y;
		int row =  (pixelY/BLOCK_HEIGHT)+((pixelY%BLOCK_HEIGHT)>(BLOCK_HEIGHT/2)?1:0);
		return (row>=0&&row<=(LINE_SIZE_R-1)?row:-1);
	}
	
	public OMArena(GameView gameApp, IArenaController controller)
	{
		app = gameApp;
		this.controller = controller;
		model = app.model;
		// update() reads model.board over this range.
		LINE_SIZE_R = OMBoard.LINE_SIZE_R;
		LINE_SIZE_C = OMBoard.LINE_SIZE_C;
		
		stones = new CArenaObjOMStone[LINE_SIZE_R][LINE_SIZE_C];
		cursors = new CArenaObjCursor[2];
		rand = new Random();
		imgScore[0] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, R.drawable.win_score), 155, 115);
		imgScore[1] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, R.drawable.lose_score), 280, 115);
		imgScore[2] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, R.drawable.rate), 408, 115);
	}
	GameView app;
	IArenaController controller;
	
	public void moveCursor(int tKeyCode)
	{
	}
	public void enableCursor(byte cursorType)
	{
		bEnableCursor = true;
		cursors[model.getCurrentCamp().nCampType].enableAction(true);
	}
	public void disableCursor()
	{
		bEnableCursor = false;
		cursors[model.getCurrentCamp().nCampType].enableAction(false);
	}
	
	public void clear()
	{
		for(int row = 0; row<LINE_SIZE_R; row++)
			for(int cols = 0; cols<LINE_SIZE_C; cols++)
				stones[row][cols] = null;
	}
	int[][][] aCoorInfo;
	public void calcCoordinate(int cx, int cy, int blockW, int blockH)
	{
		CX = cx;
		CY = cy;
		BLOCK_WIDTH = blockW;
		BLOCK_HEIGHT = blockH;
		// Centres the grid on (cx, cy). With 11 columns, cx 240 and block 40, STAN_X = 240 - 400/2
		// = 40, so the last column sits at 440.
		STAN_X = cx-((LINE_SIZE_C-1)*BLOCK_WIDTH)/2;
		STAN_Y = cy-((LINE_SIZE_R-1)*BLOCK_HEIGHT)/2;
		
		// Pixel positions for every cell are precomputed here and handed to the cursors in update,
		// so this must be rebuilt whenever the block size or centre changes.
		aCoorInfo = new int[LINE_SIZE_R][LINE_SIZE_C][2];
		for( int row=0; row<LINE_SIZE_R; row++)
			for(int cols=0; cols<LINE_SIZE_C; cols++)
			{
				aCoorInfo[row][cols][0] = getPixelX(cols);
				aCoorInfo[row][cols][1] = getPixelY(row);
			}
	}
	BitmapMaker imgBoard;
	BitmapMaker[][] imgStones, imgCursors;
	BitmapMaker imgPen;
	public void loadBoardImage(byte idx)
	{
		// idx must be 0 to 4 to index these five backgrounds.
		Integer[] Board = {R.drawable.game_bg_0,R.drawable.game_bg_1,R.drawable.game_bg_2,R.drawable.game_bg_3,R.drawable.game_bg_4};
		imgBoard = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, Board[idx]));
		// The board sprite is centred on GameView's static CX and CY, not on the centre passed to
		// calcCoordinate.
		objBoard = new CArenaObjBoard(imgBoard, GameView.CX, GameView.CY);
	}
	public void loadResource()
	{
		// nextInt(5) yields 0 to 4, which matches the five backgrounds.
		loadBoardImage((byte)rand.nextInt(5));
		
		Integer[][] stone = {{R.drawable.stoneall0,R.drawable.stoneall1,R.drawable.stoneall2,R.drawable.stoneall3,R.drawable.black0,R.drawable.black1,R.drawable.black2,R.drawable.black3},
				{R.drawable.stoneall0,R.drawable.stoneall1,R.drawable.stoneall2,R.drawable.stoneall3,R.drawable.white0,R.drawable.white1,R.drawable.white2,R.drawable.white3}};
		// The first index is the stone type (STONE_BLACK 0, STONE_WHITE 1). Both rows share the
		// four stoneall frames, then add four frames of their own colour.
		imgStones = new BitmapMaker[2][8];
		for(int i=0; i<2; ++i)
			for(int j=0; j<8; ++j)
				imgStones[i][j] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, stone[i][j]));
		
		imgCursors = new BitmapMaker[2][4];
		imgCursors[0][0] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, R.drawable.c0_0));
		imgCursors[0][1] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, R.drawable.c0_1));
		imgCursors[0][2] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, R.drawable.c0_2));
		imgCursors[0][3] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, R.drawable.c0_3));
		imgCursors[1][0] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, R.drawable.c1_0));
		imgCursors[1][1] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, R.drawable.c1_1));
		imgCursors[1][2] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, R.drawable.c1_2));
		imgCursors[1][3] = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, R.drawable.c1_3));
		
		Integer[] drawPen = {R.drawable.pen0,R.drawable.pen1,R.drawable.pen2,R.drawable.pen3,R.drawable.pen4};
		// getSelectPen() must return 0 to 4 to index this array.
		imgPen = new BitmapMaker(BitmapFactory.decodeResource(app.mRes, drawPen[gomokuActivity.sound.getSelectPen()]));
	}
	public void removeResource()
	{
	}
	
	public int[][][] getCoorInfor()
	{
		return aCoorInfo;
	}
	public void update(GameModelOM model)
	{
		// Rebuilds every drawable stone from model.board, so any animation state in the old grid
		// is dropped. Both cursors are also recreated, indexed by nCampType.
		clear();
		
		CArenaObjOMStone objStone = null;
		for(int row = 0; row < LINE_SIZE_R; row++)
			for(int cols = 0; cols < LINE_SIZE_C; cols++)
			{
				byte stone = model.board.getStone(row, cols);
				if( stone != OMBoard.STONE_EMPTY )
				{
					objStone = createStone(stone, true);
					objStone.nDrawX = getPixelX(cols);
					objStone.nDrawY = getPixelY(row);
					stones[row][cols] = objStone;
				}
			}
		
		byte camptType;
		Camp locCamp;
		for(byte loc=0; loc<2; loc++)
		{
			locCamp = model.camps[loc];
			camptType = locCamp.nCampType;
			cursors[camptType] = new CArenaObjCursor(locCamp, imgCursors[camptType], aCoorInfo, BLOCK_WIDTH-2);
		}
	}
	public CArenaObjOMStone createStone(byte stoneType)
	{
		BitmapMaker[] img = imgStones[stoneType];
		return new CArenaObjOMStone(this, img, imgPen);
	}
	
	public CArenaObjOMStone createStone(byte stoneType, Boolean b)
	{
		BitmapMaker[] img = imgStones[stoneType];
		return new CArenaObjOMStone(this, img, imgPen, b);
	}
	public void deleteStone(OMMove move)
	{
		stones[move.nDesRow][move.nDesCols] = null;
	}
	boolean bRequsetTurnAction;
	boolean bUseHand;
	public void requestTurnAction(OMMove move, boolean bUsehand)
	{
		bRequsetTurnAction = true;
		bUseHand = bUsehand;
		// The new stone goes only into the moving list. It enters the grid later, when
		// checkBoardDown is called, and the set flag makes responseTurnAction report back after
		// the animation.
		CArenaObjOMStone stone = createStone(move.nStoneType);
		vObjStoneMoveList.addElement(stone);
		if( bUsehand )
			stone.putStoneWithHand(move);
		else
			stone.putStone(move, model.getCurrentCamp().nLocType);
			
	}
	//돌이 보드에 닿으면 보드에 배치하고 착수음을 낸다.
	void checkBoardDown(CArenaObjOMStone stone)
	{
		// Only moving stones are put into the grid here. The stone also stays in
		// vObjStoneMoveList until endOfObjStoneAct removes it.
		if(stone.nBehaverIdx==CArenaObjOMStone.STATE_MOVE || stone.nBehaverIdx==CArenaObjOMStone.STATE_MOVE_HAND )
		{
			stones[stone.move.nDesRow][stone.move.nDesCols] = stone;
			gomokuActivity.sound.playSound(4);
		}
	}
	//돌 둔후 연출 끝나고 부른다.
	void endOfObjStoneAct(CArenaObjOMStone stone)
	{
		if(stone.nBehaverIdx==CArenaObjOMStone.STATE_MOVE || stone.nBehaverIdx==CArenaObjOMStone.STATE_MOVE_HAND )
		{
			vObjStoneMoveList.removeElement(stone);
			stone.idle();
			// bUseHand is cleared only when the last moving stone has finished.
			if(vObjStoneMoveList.size()==0)
				bUseHand = false;
		}
	}
	public void responseTurnAction()
	{
		if( !bRequsetTurnAction )
			return;
		int moveStoneCnt = vObjStoneMoveList.size();
		boolean bBoardShake = objBoard.bShake;
		int boundCnt = vObjBoundStones.size();
		// The controller is notified only when no stone is moving, the board is not shaking, and
		// vObjBoundStones is empty. The flag is cleared before the callback, so each request is
		// reported once.
		if( moveStoneCnt==0 )
			if(!bBoardShake)
				if(boundCnt==0)
				{
					bRequsetTurnAction = false;
					controller.performedArenaTurnAction();
				}
	}
	public void actObjects()
	{
		responseTurnAction();
		for(int row = 0; row < LINE_SIZE_R; row++)
			for(int cols = 0; cols < LINE_SIZE_C; cols++)
				if(stones[row][cols]!=null)
					stones[row][cols].act();
		
		for(int i=0; i<vObjStoneMoveList.size(); i++)
			((CArenaObjOMStone)vObjStoneMoveList.elementAt(i)).act();
		
		// Only the current camp's cursor is advanced.
		cursors[model.getCurrentCamp().nCampType].act();
			
	}
	public void draw(Canvas g)
	{
		Paint pBlack = new Paint(Paint.ANTI_ALIAS_FLAG);
		pBlack.setColor(Color.BLACK);
		pBlack.setTextSize(20.0f);
		pBlack.setTypeface(Typeface.DEFAULT_BOLD);
		pBlack.setTextAlign(Paint.Align.RIGHT);
		objBoard.draw(g);
		
		int i;
		for(i=0; i<3; i++)
			imgScore[i].draw(g);
		
		//전적 표시 (승, 패, 승률)
		g.drawText(""+app.you.nWinCnt, 185.0f, 115.0f, pBlack);
		g.drawText(""+app.you.nLoseCnt, 310.0f, 115.0f, pBlack);
		// For example, 3 wins and 1 loss gives 75.0. Math.round(750.0) / 10 is integer division,
		// so 75 is shown; 2 wins and 1 loss gives 666.67, which rounds to 667 and is shown as 66.
		float rate = (float)app.you.nWinCnt/(app.you.nWinCnt+app.you.nLoseCnt)*100.0f;
		g.drawText(Math.round(10.0f*rate)/10+"%", 445.0f, 115.0f, pBlack);
		
		if( bEnableCursor )
		{
			//첫 수 이후에는 상대편 커서도 그린다.
			if( model.gibo.getTurnCnt()!=0 )
				cursors[model.getCurrentCamp().nCampType^1].draw(g);
			cursors[model.getCurrentCamp().nCampType].draw(g);
		}
		
		// Stones are drawn after the cursors so they cover them, and moving stones are drawn last,
		// above the placed ones.
		for(int row = 0; row < LINE_SIZE_R; row++)
			for(int cols = 0; cols < LINE_SIZE_C; cols++)
				if(stones[row][cols]!=null)
					stones[row][cols].draw(g);
		
		for(i=0; i<vObjStoneMoveList.size(); i++)
		{
			CArenaObjOMStone stone = (CArenaObjOMStone)vObjStoneMoveList.elementAt(i);
			stone.draw(g);
		}
	}
CArenaObjBoard objBoard;
	/**
	 * Indexed [row][cols]. A cell is null when no drawable stone sits there.
	 */
	CArenaObjOMStone[][] stones;
	CArenaObjCursor[] cursors;
	Vector vObjStoneMoveList = new Vector();
	Vector vObjBoundStones = new Vector();
	
	BitmapMaker[] imgScore = new BitmapMaker[3];
	GameModelOM model;
	Random rand;

	
	//전체 크기
	private int LINE_SIZE_R;
	private int LINE_SIZE_C;
	
	public static final byte LINENUM_11 		= 11;
	public static final byte LINENUM_13 		= 13;
	
	
	//시작점 좌표
	private int STAN_X,STAN_Y;
	private int CX,CY;
	private int BLOCK_WIDTH, BLOCK_HEIGHT;
	
	public boolean bEnableCursor;
}
