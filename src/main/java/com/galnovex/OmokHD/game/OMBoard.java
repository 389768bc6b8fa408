/*
 * Holds the 13-row by 11-column omok grid. Each cell stores its stone and two counters: how many
 * stones lie within one step and within two steps along the eight rays. makeMove and unmakeMove
 * keep those counters in step, and getUsefulMoves uses them to list empty cells near existing
 * stones. Each candidate is filtered by isPossibleMove, which rejects a cell when placing a stone
 * there would open threes in two or more directions; it does this by placing stones on trial and
 * undoing them. calcEvalution scores a colour by summing per-stone, per-direction pattern values.
 * The move lists are shared scratch buffers reused between calls.
 */
package com.galnovex.OmokHD.game;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.galnovex.OmokHD.BitmapMaker;
import com.galnovex.OmokHD.GameView;
import com.galnovex.OmokHD.R;

public class OMBoard
{
	public static final byte STONE_BLACK = 0;
	public static final byte STONE_WHITE = 1;
	public static final byte STONE_EMPTY = -1;

	public static final byte LINE_SIZE_R = 13;
	public static final byte LINE_SIZE_C = 11;

	OMBlock[][] board;
	GameView app;
	
	public boolean isEmpty(int row, int col)
	{
		return board[row][col].nStoneType == STONE_EMPTY;
	}
	
	public int getReferMoveCnt(int row, int col, int length)
	{
		// length must be 1 or 2, selecting the one-step or two-step neighbour count.
		return board[row][col].aWayCntBylength[length-1];
	}

	public OMBoard(GameView gameApp)
	{
		app = gameApp;
		
		board = new OMBlock[LINE_SIZE_R][LINE_SIZE_C];
		for (int r = 0; r < LINE_SIZE_R; ++r)
			for (int c = 0; c < LINE_SIZE_C; ++c)
				board[r][c] = new OMBlock();
		// The centre cell (6, 5) is seeded so that on an empty board getUsefulMoves returns
		// exactly that cell.
		board[6][5].aWayCntBylength[0] = 1;
		board[6][5].aWayCntBylength[1] = 1;
		// DIRLOC[dir][angle] is a {row, col} step. The four dirs are horizontal, vertical and the
		// two diagonals, and angle 0 and 1 point in opposite directions.
		DIRLOC = new int[][][] { 
				{ { 0, -1 }, { 0, 1 } }, 
				{ { -1, 0 }, { 1, 0 } },
				{ { -1, -1 }, { 1, 1 }}, 
				{ { -1, 1 }, { 1, -1 } } };
		
		// One move buffer per search depth (dep 0 to 3), each with room for 300, which is more
		// than the 143 cells. The near-move buffers hold 2 because a run has at most one open end
		// per side, and separate buffers let isOverLarge3 and isStrait4 nest without overwriting
		// each other.
		allMoves_Dep = new OMMoves[4];
		nearMoves_CheckCnt = new OMMoves[4];
		for(int i=0; i<4; i++)
		{
			allMoves_Dep[i] = new OMMoves(300);
			nearMoves_CheckCnt[i] = new OMMoves(2);
		}
	}

	public byte getStone(int nRow, int nCol)
	{
		return board[nRow][nCol].nStoneType;
	}

	public void loadPatternValue()
	{

	}

	public void clear()
	{
		for (int row = 0; row <LINE_SIZE_R; row++)
			for (int cols = 0; cols < LINE_SIZE_C; cols++)
			{
				
				board[row][cols].nStoneType = STONE_EMPTY;
				board[row][cols].aWayCntBylength[0] = 0;
				board[row][cols].aWayCntBylength[1] = 0;
			}
		
		// Seeds the centre (6, 5) again, as the constructor does.
		board[6][5].aWayCntBylength[0]=1;
		board[6][5].aWayCntBylength[1]=1;
	}
	public final static byte HORIZONTAL = 0;
	public final static byte VERTICAL = 1;
	public final static byte DIAGONAL1 = 2;
	public final static byte DIAGONAL2 = 2;
	//4방향 각각의 정방향과 반대방향 단위 벡터 {행, 열}
	int[][][] DIRLOC;
	
	public class Point
	{
		public int nRow, nCols;
	}	

	public void makeMove(OMMove move)
	{
		// The cell is overwritten without checking that it is empty.
		board[move.nDesRow][move.nDesCols].nStoneType = move.nStoneType;
		int r = move.nDesRow, c=move.nDesCols;

		//주변 1칸, 2칸 이내 칸들의 참조 횟수를 늘린다.
		int dir, trySteps, tmp;
		// For a stone at (6, 5), the cell (6, 6) gets both counters increased, while (6, 7) gets
		// only the two-step counter. Rays that leave the board are skipped.
		for (dir = 0; dir < 4; dir++) {
			for (trySteps = 1; trySteps <= 2; trySteps++) {
				for (int angle = 0; angle < 2; angle++) {
					tmp = r + DIRLOC[dir][angle][0] * trySteps;
					if (tmp < 0 || tmp > LINE_SIZE_R-1)
							continue;
					tmp = c + DIRLOC[dir][angle][1] * trySteps;
					if (tmp < 0 || tmp > LINE_SIZE_C-1)
						continue;
					board[r + DIRLOC[dir][angle][0] * trySteps][c + DIRLOC[dir][angle][1]
							* trySteps].aWayCntBylength[2 - 1]++;
					if (trySteps == 1)
						board[r + DIRLOC[dir][angle][0] * trySteps][c + DIRLOC[dir][angle][1] * trySteps].aWayCntBylength[1 - 1]++;
				}
			}
		}
	}

	public void unmakeMove(OMMove move)
	{
		// This is the exact inverse of makeMove, so each call must pair with a makeMove of the
		// same move, or the counters drift. The centre seed is untouched.
		board[move.nDesRow][move.nDesCols].nStoneType = STONE_EMPTY;
		int r = move.nDesRow, c=move.nDesCols;

		int dir, trySteps, tmp;
		for (dir = 0; dir < 4; dir++) {
			for (trySteps = 1; trySteps <= 2; trySteps++) {
				for (int angle = 0; angle < 2; angle++) {
					tmp = r + DIRLOC[dir][angle][0] * trySteps;
					if (tmp < 0 || tmp > LINE_SIZE_R-1)
							continue;
					tmp = c + DIRLOC[dir][angle][1] * trySteps;
					if (tmp < 0 || tmp > LINE_SIZE_C-1)
						continue;
					board[r + DIRLOC[dir][angle][0] * trySteps][c + DIRLOC[dir][angle][1]
							* trySteps].aWayCntBylength[2 - 1]--;
					if (trySteps == 1)
						board[r + DIRLOC[dir][angle][0] * trySteps][c + DIRLOC[dir][angle][1] * trySteps].aWayCntBylength[1 - 1]--;
				}
			}
		}
	}

	public void debug(Canvas canvas)
	{
		for (int row = 0; row < LINE_SIZE_R; row++)
			for (int cols = 0; cols < LINE_SIZE_C; cols++)
			{
				BitmapMaker stone;
				switch (board[row][cols].nStoneType) {
				case STONE_BLACK:
					// A fresh bitmap is decoded for every stone on every call, and it is
					// positioned through app.arena's grid-to-pixel conversion.
					stone = new BitmapMaker(BitmapFactory
							.decodeResource(app.mRes, R.drawable.black3));
					stone.getCoordinates().setX(app.arena.getPixelX(cols));
					stone.getCoordinates().setY(app.arena.getPixelY(row));
					stone.draw(canvas);
					break;
				case STONE_WHITE:
					stone = new BitmapMaker(BitmapFactory
							.decodeResource(app.mRes, R.drawable.white3));
					stone.getCoordinates().setX(app.arena.getPixelX(cols));
					stone.getCoordinates().setY(app.arena.getPixelY(row));
					stone.draw(canvas);
					break;
				default:
					break;
				
				}
			}
	}
	
	public boolean isFull()
	{
		for (int row = 0; row < LINE_SIZE_R; row++)
			for (int cols = 0; cols < LINE_SIZE_C; cols++)
				if (board[row][cols].nStoneType == STONE_EMPTY)
					return false;
		return true;
	}

	class OMBlock
	{
		public OMBlock()
		{
		}

		public byte nStoneType;
		public byte[] aWayCntBylength;

		{
			// This initializer runs before the empty constructor body, so every cell starts empty
			// with zero counts.
			nStoneType = STONE_EMPTY;
			aWayCntBylength = new byte[2];
		}

		public boolean usefulWay(int usefulLevel)
		{
			//이미 돌이 놓여있는경우 유용한 참조선이 되지못한다.
			return aWayCntBylength[usefulLevel - 1] > 0
					&& nStoneType == STONE_EMPTY;
		}
	}
	
	//같은 돌이 이어진 양 끝의 빈칸을 구한다.
	private OMMoves getNearMoves(OMMove move, int dir, int useMovesLoc)
	{
		// Walks outward both ways across stones of move's colour and records the first empty cell
		// past each end. Edges and opposing stones record nothing, so the result holds 0 to 2
		// moves. For example, black at columns 3 to 5 with 2 and 6 empty yields (r, 2) and (r, 6).
		// The returned buffer is reused by the next call with the same useMovesLoc.
		OMMoves nearMoves = nearMoves_CheckCnt[useMovesLoc];
		nearMoves.init();
		int angle;
		for(angle=0; angle<2; angle++)
		{
			int turnCnt = 1;
			while(true)
			{
				int sR = move.nDesRow+(DIRLOC[dir][angle][0]*turnCnt);
				int sC = move.nDesCols+(DIRLOC[dir][angle][1]*turnCnt);
				if (sR < 0 || sR > LINE_SIZE_R-1)
					 break;
				if (sC < 0 || sC > LINE_SIZE_C-1)
					  break;
					  byte desStone = board[sR][sC].nStoneType;
					  if( desStone == STONE_EMPTY)
					  {
						  nearMoves.add(sR, sC, move.nStoneType);
						  break;
					  }
					  else if( desStone == move.nStoneType )
					  {
						  turnCnt++;
						  continue;
					  }
					  else
						  break;
			}
		}
	return nearMoves;
	
	}
	//열린 3이 두 방향 이상 생기는 수(3-3)는 둘 수 없다.
	public boolean isPossibleMove(OMMove move)
	{
		// The stone is placed only for the test and removed before returning. A direction counts
		// when adding a stone at one of its run ends creates an open four, and two or more such
		// directions reject the move.
		this.makeMove(move);
		int overLarge3Cnt = 0;
		for (byte dir = 0; dir < 4; dir++) {
			if( isOverLarge3(move, dir))
			{
				overLarge3Cnt++;
			}
		}
		this.unmakeMove(move);
		return (overLarge3Cnt<2); 
	}
	private boolean isOverLarge3(OMMove move, byte dir)
	{
		int strait4Cnt=0;

		OMMoves moves = getNearMoves(move, dir, 0);

			for(int i=0; i<moves.nRegCnt; i++)
			{
				OMMove tmpMove = moves.aMove[i];
				this.makeMove(tmpMove);
				if( this.isStrait4(tmpMove, dir))
					strait4Cnt++;
				this.unmakeMove(tmpMove);
			}
		if(strait4Cnt>0)
			return true;
		return false;
	}
	public boolean isStrait4(OMMove move, int dir)
	{
		// Returns true only when both run ends, filled one at a time, make exactly five. For
		// example, black at columns 2 to 5 with 1 and 6 empty gives true.
		OMMoves moves = getNearMoves(move,dir,1);
		int endStoneCnt = 0;
		for(int i=0; i<moves.nRegCnt; i++)
		{
			OMMove tmpMove = moves.aMove[i];
			this.makeMove(tmpMove);
			if( this.isEndStone(tmpMove))
				endStoneCnt++;
			this.unmakeMove(tmpMove);
		}
		return endStoneCnt==2;
	}
	
	 public boolean isEndStone(OMMove move)
	  {
	    int myStone = board[move.nDesRow][move.nDesCols].nStoneType;
	    for (byte dir = 0; dir < 4; dir++) {
	    	int stoneCnt = 1;
	      for (int angle = 0; angle < 2; angle++) {
	        int turnCnt = 1;
	        while (true)
	        {
	          int sR = move.nDesRow+(DIRLOC[dir][angle][0]*turnCnt);
	          int sC = move.nDesCols+(DIRLOC[dir][angle][1]*turnCnt);
	          if (sR < 0 || sR > LINE_SIZE_R-1)
	            break;
	          if (sC < 0 || sC > LINE_SIZE_C-1)
	            break;
	          // The run counts cells of the placed stone's colour through the move. Only exactly
	          // five returns true, so a run of six does not count.
	          if (board[sR][sC].nStoneType != myStone || board[sR][sC].nStoneType == STONE_EMPTY)
	            break;
	          turnCnt++;
	          stoneCnt++;
	        }
	      }
	      if (stoneCnt == 5)
	        return true;
	    }
	    return false;
	  }
	


	class DepthValue
	{
		public boolean isMoreNeedDepth()
		{
			return nMadeCnt==0;
		}
		public boolean isMade;
		public int nFirstMadeDepth;
		public int nMadeCnt;
		public void init()
		{
			nFirstMadeDepth = 0;
			nMadeCnt = 0;
		}
	}
	DepthValue[][] deptValue_Iter_Dir;
	OMMoves[] allMoves_Dep;
	OMMoves[] nearMoves_CheckCnt;


	//돌 주위의 빈곳들 중 둘 수 있는 수를 대상으로한다.
	public OMMoves getUsefulMoves(byte stoneType, int dep, int usefulLevel)
	{
		// Returns the shared buffer for dep, so a later call at the same depth overwrites an
		// earlier result. A cell is added first and then dropped if isPossibleMove rejects it for
		// whichever stoneType is given.
		OMMoves moves = allMoves_Dep[dep];
		moves.init();

		for(int r=0; r<LINE_SIZE_R; ++r)
			for(int c=0; c<LINE_SIZE_C; ++c)
				if(board[r][c].usefulWay(usefulLevel))
				{
					moves.add(r, c, stoneType);
						if (!isPossibleMove(moves.getLastMove()))
							moves.removeLastMove();
				}
		return moves;
	}
	
	public int calcEvalution(int camp, int[] patternEval)
	{
		int eval=0;
	for(int r=0; r<LINE_SIZE_R; r++)
		for(int c=0; c<LINE_SIZE_C; c++)
		{
			// camp is compared with the cell's stone type, so 0 scores black and 1 scores white.
			if(board[r][c].nStoneType==camp)
			{
				eval += calcStoneEvalution(r,c, patternEval);
			}
		}
		return eval;
	}
	//방향마다 2칸 이내에 상대 돌이 없으면 같은 돌 개수에 따른 점수를 더한다.
	private int calcStoneEvalution(int row, int cols, int[] pattenEval)
	{
		// XOR with 0 and 1 swaps black and white; for example, 0 becomes 1.
		byte otherType = (byte) (board[row][cols].nStoneType^STONE_BLACK^STONE_WHITE);
		byte stoneType = board[row][cols].nStoneType;
		int eval = 0;
		for(int dir=0; dir<4; ++dir)
		{
			int tR, tC,
			stoneCnt=1;
			boolean bUseful = true;
			// An opposing stone within two cells on either ray voids that direction entirely,
			// while the board edge only ends that ray. Empty cells do not stop counting, so
			// stoneCnt runs from 1 to 5 and patternEval needs at least six entries. For example,
			// black at (6, 5) and (6, 7) with (6, 6) empty gives 2.
			for(int angle=0; bUseful && angle<2; ++angle)
				for(int trySteps=1; trySteps<=2; ++trySteps)
				{
					tR = row + DIRLOC[dir][angle][0] * trySteps;
					if(tR < 0 || tR > LINE_SIZE_R-1)
						break;
					tC = cols+ DIRLOC[dir][angle][1] * trySteps;
					
					if(tC < 0 || tC > LINE_SIZE_C-1)
						break;
					
					if( board[tR][tC].nStoneType == otherType )
					{ bUseful = false; break; }
					else if( board[tR][tC].nStoneType == stoneType)
					{
						++stoneCnt;
					}
				}
			
			if(bUseful)
				eval += pattenEval[stoneCnt];
		}
			
		return eval;
	}
	
}
