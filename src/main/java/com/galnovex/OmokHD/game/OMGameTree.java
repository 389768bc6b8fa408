/*
 * Picks a move for one stone type by a negamax alpha-beta search on a worker thread and reports it
 * to an observer. getBestMove stores the observer and stone type, sets a search depth of 1 or 2
 * from the level and a random per-depth value that goes to getUsefulMoves, then starts a thread
 * whose run searches from the root. alphaBeta makes and unmakes moves on the shared board in
 * place, scores leaves as own evaluation minus the opponent's, and records each depth's best move
 * in bestMoveOfDep; run hands back only slot 0.
 */
package com.galnovex.OmokHD.game;

import com.galnovex.OmokHD.GameView;

import java.util.Random;

public class OMGameTree
	implements
	Runnable
{
	int              LEAF_CNT;
	final int[]      PATTERN_EVAL_NORMAL = new int[] { 0, 1, 3, 10, 31, 100, -10000, -10000 };

	GameView           appModel;
	OMBoard          board;
	int              nDepth;
	byte             nCalcStoneType;
	IGametreeObserver observer;
	int              Count;

	boolean bDebug;

	int      nAddDepth;
	int      aDepthOfSerchLength[];

	OMMove   bestMoveOfDep[];

	public
	OMGameTree(GameView app, OMBoard board)
	{
		this.appModel = app;
		this.board = board;

		aDepthOfSerchLength = new int[4];

		bestMoveOfDep = new OMMove[4];
		for(int i=0; i<4; i++){
			bestMoveOfDep[i] = new OMMove();
		}
	}

	public void
	getBestMove(IGametreeObserver observer, byte campType, int gameLv)
	{
		this.observer = observer;
		this.nCalcStoneType = campType;

		Random rand = new Random();
		for(int i=0; i<4; i++){
			aDepthOfSerchLength[i] = 1;
		}
		// Level 0 searches one ply and uses value 2 for half the draws (nextInt(10) < 5); any
		// other level searches two plies and uses 2 only for draws 8 and 9.
		if(gameLv==0){
			if(rand.nextInt(10)<5){
				for(int i=0; i<4; i++){
					aDepthOfSerchLength[i] = 1;
				}
			}
			else{
				for(int i=0; i<4; i++){
					aDepthOfSerchLength[i] = 2;
				}
			}
			nDepth = 1;
		}
		else{
			if(rand.nextInt(10)<8){
				for(int i=0; i<4; i++){
					aDepthOfSerchLength[i] = 1;
				}
			}
			else{
				for(int i=0; i<4; i++){
					aDepthOfSerchLength[i] = 2;
				}
			}
			nDepth = 2;
		}
		int turnCnt = appModel.model.gibo.getTurnCnt();
		// On turn 1 the root value is forced back to 1.
		if(turnCnt==1){
			aDepthOfSerchLength[0] = 1;
		}

		Thread t = new Thread(this);
		t.start();
	}

	public void
	run()
	{
		alphaBeta(-10000, 10000, 0, nCalcStoneType);

		// Slot 0 is reused by every search, so the observer gets a copy that later searches cannot
		// overwrite.
		OMMove bestMove = bestMoveOfDep[0].clone();
		bestMove.nStoneType = nCalcStoneType;

		observer.notifyedBestMove(bestMove);
	}

	public void
	debug()
	{
		Count++;
	}

	private int
	alphaBeta(int aUse, int bPass, int dep, byte stoneType)
	{
		if(dep==nDepth){
			int curEval = board.calcEvalution(stoneType, PATTERN_EVAL_NORMAL);
			// XOR with 1 flips the lowest bit to get the other stone type.
			int waitEval = board.calcEvalution(stoneType^1, PATTERN_EVAL_NORMAL);
			return curEval-waitEval;
		}
		else{
			OMMoves moves = board.getUsefulMoves(stoneType, dep, aDepthOfSerchLength[dep]);
			int cnt = 0;
			for(; cnt<moves.nRegCnt; cnt++){
				OMMove move = moves.aMove[cnt];
				
				board.makeMove(move);

				// A move that isEndStone reports is scored 9999 without searching deeper, and
				// reaching 9999 returns at once.
				int new_value = 9999;
				if(!board.isEndStone(move)){
					// Negamax step: the child's score is negated and the window swapped and
					// negated.
					new_value = -alphaBeta(-bPass, -aUse, dep+1, (byte)(stoneType^1));
				}
				// The board is restored before comparing, so the next sibling starts from the same
				// position.
				board.unmakeMove(move);

				if(new_value>aUse){
					aUse = new_value;
					move.copyTo(bestMoveOfDep[dep]);
					if(aUse==9999) return aUse;
				}

				if(bPass<=aUse){
					return aUse;
				}
			}
			return aUse;
		}
	}
}
