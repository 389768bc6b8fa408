/*
 * Runs an omok game screen. onSizeChanged builds the model and arena through init, and
 * startControll either restores a saved game or assigns players and stone colours; processTurn
 * then hands each turn either to touch input or to the game tree. Human taps go through
 * onTouchEvent and engine replies come back through notifyedBestMove; both end in processPutStone.
 * performedArenaTurnAction then checks the last move and either advances the turn or records the
 * result through setGameResult and endOfEventView. While the surface exists, a Handler loop
 * redraws every nTimeThred milliseconds, and the board, move record (gibo) and current camp held
 * in model are shared by all these steps.
 */
package com.galnovex.OmokHD;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.galnovex.OmokHD.game.Camp;
import com.galnovex.OmokHD.game.GameController;
import com.galnovex.OmokHD.game.GameModel;
import com.galnovex.OmokHD.game.GameModelOM;
import com.galnovex.OmokHD.game.IGametreeObserver;
import com.galnovex.OmokHD.game.Loading;
import com.galnovex.OmokHD.game.OMArena;
import com.galnovex.OmokHD.game.OMBoard;
import com.galnovex.OmokHD.game.OMMove;
import com.galnovex.OmokHD.game.Player;

import java.util.Random;

public class GameView extends GameController implements SurfaceHolder.Callback, IGametreeObserver
{
	public static String tag = "-->";

	/**
	 * Drives the redraw cycle; it is started and stopped by the surface callbacks.
	 */
	LoopHandler mLoopHandler = new LoopHandler();
	FrameLayout[] FlResult;
	SurfaceHolder mHolder = null;
	public Resources mRes = null;
	public OMArena arena;
	int nClockFrame;
	int nFrame;
	/**
	 * Cell of the first tap in the two-tap placement; a second tap on this same cell places the
	 * stone.
	 */
	int nRow,nCols;
	/**
	 * In STATE_GAME1, 0 makes the human camp black and first to move; any other value lets the AI
	 * open.
	 */
	public int nAiLevel;
	Random rand;
	public GameModel gameModel;
	/**
	 * Same object as gameModel, kept with its omok-specific type.
	 */
	public GameModelOM model;
	
	/**
	 * The human record, loaded from and saved to FILE_YOU; other is the AI opponent in
	 * STATE_GAME1.
	 */
	public Player you = new Player(0,0);
	public Player other = new Player(1,1);
	public static final String FILE_YOU = "you.dat";
	
	/**
	 * Half the view width and height, set in onSizeChanged before init uses them to place the
	 * loading indicator.
	 */
	public static int CX;
	public static int CY;
	boolean bSelected = false;
	/**
	 * True while the engine is choosing a move; Paint and action draw and animate the loading
	 * indicator only then.
	 */
	boolean bThinkAI;
	Loading loading;
	Activity myAct;
	AlertDialog Result, Samsam,MainMemu;
	AlertDialog.Builder builder;
	ImageButton btContinue;
	ImageButton btExit;
	
	int nTimeThred;
	/**
	 * 1 after the bottom camp wins an AI game, 0 after it loses; it indexes FlResult, and a draw
	 * leaves it unchanged.
	 */
	public static int RESULT;
	AnimationDrawable AniDraw;
	
	public byte nSelectedChannel;
	
	Context _context;
	/**
	 * Registers itself as the surface callback so that surfaceCreated and surfaceDestroyed start
	 * and stop the loop.
	 */
	public GameView(Context context, AttributeSet attrs)
	{
		super(context,attrs);
		_context =context;
		mHolder = this.getHolder();
		mHolder.addCallback(this);
		mLoopHandler.setContext(context);		
		mRes = context.getResources();
		rand = new Random();
	}
	
	public void setActivity(Activity act)
	{
		myAct=act;
	}
	public void setFrameLayout(FrameLayout[] fl)
	{
		FlResult = fl;
	}
	/**
	 * Every size change rebuilds the model, arena and dialogs, so play restarts or reloads the
	 * saved game.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		CX=getWidth()/2;
		CY=getHeight()/2;
		init();
		initDialog();
	}
	public void setEndGame(AlertDialog ad)
	{		
		MainMemu=ad;
	}
	/**
	 * The model must exist before the arena, because the arena and locateBoard both use it;
	 * coordinates are computed before resources load, centred 33 pixels below the view centre.
	 */
	public void init()
	{
			model = new GameModelOM(this,(byte) 1);
			gameModel = model;
			arena = new OMArena(this,this);
			arena.calcCoordinate(getWidth()/2, getHeight()/2+33,42,42 );
			arena.loadResource();
			model.locateBoard();
			loading = new Loading(CX, CY, mRes);
			nTimeThred=50;			
			startControll();			
	}
	public void startControll()
	{
		you.loadYou(FILE_YOU);	// 전적 불러오기
				
		// Because of short-circuit evaluation, a saved game is read only outside two-player mode
		// (STATE_GAME2); STATE_GAME2 always starts a fresh game.
		if(nGameState==STATE_GAME2||!model.loadRealGameInfor())//--모델정보를 저장된 파일에서 가져와서 세팅---------------	
		{
			switch(nGameState)
			{
			case STATE_GAME1:
				model.botPlayer = you;
				model.topPlayer = other;
				model.topPlayer.bAIPlayer =true;
				model.getCurrentCamp().nUsedUnmoveCnt = 0 ;				
				break;
			case STATE_GAME2:
				model.botPlayer = new Player(0,51);
				model.topPlayer = new Player(0,52);
				break;
			}

			// camps[0] always holds the bottom player and camps[1] the top player; later win
			// checks rely on this.
			model.camps[0].player = model.botPlayer;
			model.camps[1].player = model.topPlayer;
			// Both cursors start at (6,5), the same cell the engine's fixed first move uses.
			model.camps[0].setCursorLoc(6,5);
			model.camps[1].setCursorLoc(6,5);
			switch(nGameState)
			{
			case STATE_GAME1:
				// The black camp plays the black stone, which notifyedBestMove places as the first
				// move. The AI level therefore swaps which side opens.
				if(nAiLevel==0)
				{
					model.setFirstCampLoc(GameModel.LOC_BOT);
					model.camps[0].nCampType= GameModel.CAMP_CHOBLACK;
					model.camps[1].nCampType= GameModel.CAMP_HANWHITE;
				}
				else
				{
					model.setFirstCampLoc(GameModel.LOC_TOP);
					model.camps[0].nCampType= GameModel.CAMP_HANWHITE;
					model.camps[1].nCampType= GameModel.CAMP_CHOBLACK;
				}
				break;
			case STATE_GAME2:
				model.setFirstCampLoc(GameModel.LOC_BOT);
				model.camps[0].nCampType= GameModel.CAMP_CHOBLACK;
				model.camps[1].nCampType= GameModel.CAMP_HANWHITE;
				break;
			}
			processStart();
		}
		else{//---------------------------------------------------------------------------------------------------------------
			// Saved-game path: the board is rebuilt from the loaded record and play resumes with
			// whichever camp is current.
			model.locateBoard();
			arena.update(model);
			processTurn();			
		}
		
	}
	public void processStart()
	{
		arena.update(model);
		processTurn();
	}
	/**
	 * Called after init because the exit message depends on nGameState.
	 */
	public void initDialog()//------Dialog 설정-------------------------------------------
	{	
		//-대기창-----삼삼
		builder = new AlertDialog.Builder(context);
		builder.setMessage("삼삼입니다.이곳은 둘 수가 없습니다."); //설정 문자열 지정
		builder.setPositiveButton("닫기", new DialogInterface.OnClickListener() 
		{
		public void onClick(DialogInterface dialog, int id)
		{
			return;
		}
		});
		Samsam = builder.create(); //알림창 객체 생성
		//-대기창-----메뉴로 돌아가기
		builder = new AlertDialog.Builder(context);
		if(nGameState==STATE_GAME2)
			builder.setMessage("确认要退出游戏么?"); //설정 문자열 지정
		else
		builder.setMessage("게임도중 메뉴로 돌아가면 패가 추가됩니다.메뉴로 돌아가시겠습니까?"); //설정 문자열 지정
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() 
		{
		public void onClick(DialogInterface dialog, int id)
		{
			// AI 대전 중에 나가면 패로 기록하고 저장된 게임을 삭제
			if(nGameState==STATE_GAME1)
			{
				you.nLoseCnt++;
				you.save(FILE_YOU);
				model.deleteRealGameInfor();	
			}					
				gomokuActivity.gameview =GameView.this;
				Intent intent = new Intent(context,
						MainMenu.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				GameView.this.context.startActivity(intent);
				myAct.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				myAct.finish();
		}
		});
		builder.setNegativeButton( "否", new DialogInterface.OnClickListener()
		{
		public void onClick(DialogInterface dialog, int id) 
		{
			return;
		}
		});
		MainMemu = builder.create(); //알림창 객체 생성
	
	}
	/**
	 * Any touch moves the current cursor to the nearest cell, but only ACTION_UP acts: a first tap
	 * selects a cell and a second tap on the same empty cell places the stone. For example,
	 * tapping (3,4) and then (3,4) again places a stone, while tapping (3,4) and then (5,5) moves
	 * the selection to (5,5).
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(arena.bEnableCursor==false)return false;
		float x = event.getX();
		float y = event.getY();
		int row=arena.getNearestRow((int)y);
		int col =arena.getNearestCols((int)x);
		// Touches off the grid, or while the cursor is disabled, return false and are ignored.
		if(row<0||col<0)return false;
		model.getCurrentCamp().setCursorLoc(row,col);
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			Camp TempCamp = model.getCurrentCamp();
			int nRowT = TempCamp.nCurRow;
			int nColsT = TempCamp.nCurCols;
			// An occupied cell is ignored and the current selection is kept.
			if(!model.board.isEmpty(nRowT, nColsT))
			{
				return false;
			}
		if(bSelected)
		{
			// 같은 자리를 두 번 누르면 돌을 둔다
			if(nRowT==nRow&&nColsT==nCols)
			{
				bSelected=false;
				TempCamp = model.getCurrentCamp();
				OMMove choice = new OMMove();
				choice.nStoneType =TempCamp.nCampType;	//오목에서 돌의 타입은 캠프의 타입과 같다.
				choice.nDesRow =nRowT;
				choice.nDesCols = nColsT;
				if(gomokuActivity.sound.bSamSam)// 삼삼 검사 없이 바로 둔다
				{
					// The cursor is disabled before placing, so further taps are ignored until
					// processTurn enables it for the next human turn.
					arena.disableCursor();
					processPutStone(choice);
					return false;
				}
				else if(!model.board.isPossibleMove(choice))
				{
					Samsam.show();
					break;
				}
				else
				{
					arena.disableCursor();
					processPutStone(choice);
				}				
			}
			else
			{
				model.getCurrentCamp().setCursorLoc(nRowT,nColsT);
				bSelected=true;
				nRow=nRowT;
				nCols = nColsT;
			}
		}		
		else
		{
			bSelected=true;
			nRow=nRowT;
			nCols = nColsT;

		}
		break;
		}
		return true;		
	}
	/**
	 * Fills a white background, draws the arena, and overlays the loading indicator while the
	 * engine is thinking.
	 */
	public void Paint()
	{
		Canvas canvas = mHolder.lockCanvas(null);
		Paint wPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		wPaint.setColor(Color.WHITE);
		Paint pBlack = new Paint(Paint.ANTI_ALIAS_FLAG);
		pBlack.setColor(Color.BLACK);
		pBlack.setTextSize(20);
		pBlack.setTypeface(Typeface.DEFAULT_BOLD);
		pBlack.setTextAlign(Paint.Align.RIGHT);
		canvas.drawRect(0,0,getWidth()-10,getHeight()-10,wPaint);
		arena.draw(canvas);
		if(bThinkAI)
			loading.draw(canvas);
		mHolder.unlockCanvasAndPost(canvas);

	}
	public void action()
	{
		arena.actObjects();		
		nFrame++;
		if(bThinkAI)
			loading.action();
	}
	/**
	 * The next frame message is queued before this frame is drawn, so each handled message
	 * produces the next one.
	 */
	public void loop()
	{
		mLoopHandler.Sleep(nTimeThred);
		// 이엑션 사용
		action();
		Paint();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height)
	{
	}
	public void surfaceCreated(SurfaceHolder holder)
	{
		mLoopHandler.start();
	}
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		mLoopHandler.stop();
	}
	class LoopHandler extends Handler//-----------------------------------------
	{
		Context Mcontext;
		private boolean bStop;
		public void setContext(Context context)
			{Mcontext=context;}
		public void handleMessage( Message msg )
		{
			// Once stopped, the pending message is consumed without calling loop, so nothing new
			// is queued and the cycle ends.
			if( bStop == false  )	
			{
				loop();
			}
			super.handleMessage( msg );
		}
		private void Sleep( long tick )
		{
			// Removing any pending frame keeps at most one queued, so calling start while the loop
			// is running does not double the rate.
			removeMessages( 0 );
			sendMessageDelayed( obtainMessage( 0 ), tick );
		}
		private void stop()
		{
			bStop = true;
		}
		/**
		 * Draws the first frame immediately rather than waiting one delay.
		 */
		private void start()
		{
			bStop = false;
			loop();
		}

	}
	//-------------------------------------------------
	@Override
	public void endOfEventView()
	{
		gomokuActivity.gameview =GameView.this;
		if(model.winCamp==null)
		{
			builder = new AlertDialog.Builder(context); 
			builder.setMessage("平局. 是否需要重新开始游戏?"); 
	  		builder.setPositiveButton("是", new DialogInterface.OnClickListener() 
			{
			public void onClick(DialogInterface dialog, int id)
			{
				gomokuActivity.gameview.processRematchGame();
				return;
			}
			});
			builder.setNegativeButton( "否", new DialogInterface.OnClickListener()
			{
			public void onClick(DialogInterface dialog, int id) 
			{
				model.deleteRealGameInfor();
				Intent intent = new Intent(context,
						MainMenu.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				myAct.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				context.startActivity(intent);
				myAct.finish();
				return;
			}
			});
			Result = builder.create(); //알림창 객체 생성
			Result.show();
		}else if(nGameState==STATE_GAME2)//---------------------------
		{
			builder = new AlertDialog.Builder(context);
			if(model.winCamp==gameModel.camps[0])//흑이 이겼는지 확인한다.
				builder.setMessage("黑棋胜利.\n是否需要重新开始游戏?"); 
			else 
				builder.setMessage("白棋胜利.\n是否需要重新开始游戏?"); 
	  		builder.setPositiveButton("是", new DialogInterface.OnClickListener() 
			{
			public void onClick(DialogInterface dialog, int id)
			{
				gomokuActivity.gameview.processRematchGame();
				return;
			}
		});
		builder.setNegativeButton( "否", new DialogInterface.OnClickListener()
		{
		public void onClick(DialogInterface dialog, int id) 
		{
			model.deleteRealGameInfor();
			Intent intent = new Intent(context,
					MainMenu.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
			myAct.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			myAct.finish();
			return;
		}
		});
		Result = builder.create(); //알림창 객체 생성
		Result.show();
		}
		else{							
			FlResult[RESULT].getChildAt(0).setBackgroundResource(RESULT==1?R.anim.ani_win:R.anim.ani_lose);//1win
			AniDraw = (AnimationDrawable) FlResult[RESULT].getChildAt(0).getBackground();
			AniDraw.start();
			FlResult[RESULT].setVisibility(View.VISIBLE);
			// Sound 5 is played on a win and sound 3 on a loss.
			gomokuActivity.sound.playSound(RESULT==1?5:3);
		}
	}
	/**
	 * Like endOfEventView but with no draw branch; in an AI game it only reveals the result frame,
	 * without starting its animation.
	 */
	public void EndPopView()
	{
		gomokuActivity.gameview =GameView.this;
		if(nGameState==STATE_GAME2)//---------------------------
		{
			builder = new AlertDialog.Builder(context);
			if(model.winCamp==gameModel.camps[0])//흑이 이겼는지 확인한다.
			{
				builder.setTitle(" 黑棋胜利 ");
				builder.setMessage("黑棋胜利.\n是否需要重新开始游戏?"); 
			}
			else
			{
				builder.setTitle(" 白棋胜利 ");
				builder.setMessage("白棋胜利.\n是否需要重新开始游戏?"); 
			}
	  		builder.setPositiveButton("是", new DialogInterface.OnClickListener() 
			{
			public void onClick(DialogInterface dialog, int id)
			{
				gomokuActivity.gameview.processRematchGame();
				return;
			}
		});
		builder.setNegativeButton( "否", new DialogInterface.OnClickListener()
		{
		public void onClick(DialogInterface dialog, int id) 
		{
			model.deleteRealGameInfor();
			Intent intent = new Intent(context,
					MainMenu.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
			myAct.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			myAct.finish();
			return;
		}
		});
		Result = builder.create(); //알림창 객체 생성
		Result.show();
		}
		else{							
			FlResult[RESULT].setVisibility(View.VISIBLE);//AI
			gomokuActivity.sound.playSound(RESULT==1?5:3);
		}
	}
	
	@Override
	public void exit()
	{
		
	}
	@Override
	public void processGiveup()
	{
		arena.disableCursor();
		setGameResult(model.getWaitCamp());
	}
	@Override
	public void processRematchGame()
	{
		arena.clear();
		model.gibo.clear();
		model.yeildLoc.clear();
		model.board.clear();
		init();
	}
	@Override
	public void processRemoveTurn()
	{
		model.getCurrentCamp().nUsedUnmoveCnt++; //-해당플레이어가 이전 턴을 삭제했다고 저장
		model.gibo.removeLast(2);	//-기보 삭제
		model.locateBoard();
		arena.update(model);
	}
	@Override
	public void processRestTurn()
	{
		arena.disableCursor();
		OMMove move = new OMMove();
		move.nStoneType = model.getCurrentCamp().nCampType;
		move.setLoc(-1, -1);
		model.gibo.add(move);
		nextTurn();
	}
	@Override
	public void processTurn()
	{
		if(nGameState!=STATE_GAME2)model.saveRealGameInitInfor();
		Camp curCamp =model.getCurrentCamp(); //차례를 저장한다.
		if(curCamp.player.bAIPlayer==false)
		{
			arena.enableCursor(curCamp.nCampType);
		}
		else{
			loading.init();
			bThinkAI = true;  //AI켜지는 감지
			nClockFrame=0;
			int nGameLv=rand.nextInt(2);
			model.gameTree.getBestMove(this,curCamp.nCampType,nGameLv);
		}		
	}
	@Override
	public void performedArenaTurnAction()
	{
		OMMove choice = (OMMove) model.gibo.getLastMove();
		if(model.board.isEndStone(choice))
		{
			gomokuActivity.sound.SoundStop();
			setGameResult(model.getCurrentCamp()); 	
		}
		else if(model.board.isFull())
		{
			setGameResult(null);
		}else
		{
			nextTurn();
		}		
	}
	private void nextTurn()
	{
		// The move count is raised before the turn changes, so it is credited to the camp that
		// just moved.
		model.getCurrentCamp().nMoveCnt++; //-해당플레이어가 한턴 뒀다고 저장
		model.changeCampTurn();
		processTurn();
	}
	@Override
	public void notifyEndOfView(View view)
	{}
	@Override
	public void notifyedBestMove(Object move)
	{
		bThinkAI = false;
		// 첫 수는 중심에 둔다
		if(model.gibo.getTurnCnt()==0)
		{
			OMMove TempMove = new OMMove();
			TempMove.nDesRow = 6;
			TempMove.nDesCols = 5;
			TempMove.nStoneType =OMBoard.STONE_BLACK;
			model.getCurrentCamp().setCursorLoc(TempMove.nDesRow, TempMove.nDesCols);
			processPutStone(TempMove);
			return;
		}
		// 두 번째 수는 첫 수 주변 8칸 중 하나에 둔다
		else if(model.gibo.getTurnCnt()==1)
		{
			OMMove choiceMove = (OMMove)model.gibo.getMove(0);
			int nDesRow=0 , nDesCols = 0;
			// The eight cases cover the neighbours in row-major order, skipping the centre; for
			// example, a first stone at (6,5) with choice 4 gives (6,6).
			int nNeighbor=rand.nextInt(8);
			Log.i(tag," r : "+choiceMove.nDesRow+"  c : "+choiceMove.nDesCols);					
			switch(nNeighbor)
			{
			case 0 : 
				nDesRow = choiceMove.nDesRow-1;
				nDesCols = choiceMove.nDesCols-1;
				break;
			case 1 :
				nDesRow = choiceMove.nDesRow-1;
				nDesCols = choiceMove.nDesCols;
				break;
			case 2 :
				nDesRow = choiceMove.nDesRow-1;
				nDesCols = choiceMove.nDesCols+1;
				break;
			case 3 :
				nDesRow = choiceMove.nDesRow;
				nDesCols = choiceMove.nDesCols-1;
				break;
			case 4 :
				nDesRow = choiceMove.nDesRow;
				nDesCols = choiceMove.nDesCols+1;
				break;
			case 5 :
				nDesRow = choiceMove.nDesRow+1;
				nDesCols = choiceMove.nDesCols-1;
				break;
			case 6 :
				nDesRow = choiceMove.nDesRow+1;
				nDesCols = choiceMove.nDesCols;
				break;
			case 7 :
				nDesRow = choiceMove.nDesRow+1;
				nDesCols = choiceMove.nDesCols+1;
				break;
			}
			// If the neighbour falls outside rows 0–12 or columns 0–10, the engine's move is used
			// instead. For example, a first stone at (0,3) with choice 0 gives (-1,2), so the
			// engine's move is played.
			if(nDesRow<0||nDesRow>12||
					nDesCols<0|| nDesCols>10)
			{
				choiceMove = (OMMove)move;			
				model.getCurrentCamp().setCursorLoc(choiceMove.nDesRow, choiceMove.nDesCols);
				processPutStone(choiceMove);
				return;
			}
			OMMove TempMove = new OMMove();
			TempMove.nDesRow = nDesRow;
			TempMove.nDesCols =nDesCols;
			TempMove.nStoneType =OMBoard.STONE_WHITE;
			model.getCurrentCamp().setCursorLoc(TempMove.nDesRow, TempMove.nDesCols);
			processPutStone(TempMove);
			return;
		}
		OMMove choiceMove = (OMMove)move;
		model.getCurrentCamp().setCursorLoc(choiceMove.nDesRow, choiceMove.nDesCols);
		processPutStone(choiceMove);
		return;
	}
	/**
	 * A copy of the move goes into the record and the board is updated, after which the arena is
	 * asked to show it; performedArenaTurnAction then decides what follows.
	 */
	public void processPutStone(OMMove move)
	{
		model.gibo.add(move.clone());	//-기보에새로둔수를추가
		model.board.makeMove(move);		//-두엇다정보를 보드, 캠프에저장

		if(nGameState==STATE_GAME2||model.getCurrentCamp().nLocType!=GameModel.LOC_BOT)
		{
			arena.requestTurnAction(move,true);
		}else
			arena.requestTurnAction(move,true);
	}
	/**
	 * A null winCamp means a draw. Statistics, RESULT and deletion of the saved game apply only to
	 * STATE_GAME1, where camps[0] is the human: a camps[0] win sets RESULT to 1 and any other
	 * winner sets it to 0.
	 */
	public void setGameResult(Camp winCamp)
	{
		gameModel.winCamp = winCamp;

		if(nGameState==STATE_GAME1)
		{
			if(winCamp==null)you.nDrawCnt++;		//-비겻을때 플레이어는 비긴수를 1씩 올린다.
			else if(winCamp==model.camps[0])
			{
				you.nWinCnt++;				
				RESULT=1;
			}
			else
			{
				you.nLoseCnt++;
				RESULT=0;
			}
			you.save(FILE_YOU);
			if(nGameState!=STATE_GAME2)
			model.deleteRealGameInfor(); //- 게임 끝나고 삭제
		}
		endOfEventView();		
	}
}
