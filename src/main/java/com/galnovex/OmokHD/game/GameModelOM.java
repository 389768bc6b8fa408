package com.galnovex.OmokHD.game;

import com.galnovex.OmokHD.GameView;

/**
 * Omok game model. It owns the board and its game tree, and it reads and writes the saved record
 * files ("om<n>.gib") and the in-progress game files ("ginit.real", "ggibo.real").
 */
public class GameModelOM extends GameModel {	
	public OMBoard board;
	public OMGameTree gameTree;
	
	public GameModelOM(GameView app, byte gameForm) {
		super(app, gameForm);
		board = new OMBoard(app);
		gameTree = new OMGameTree(app, board);
	}

	/**
	 * Rebuilds the board from nothing. It clears the board, places the yield stones, then replays
	 * every recorded move in order while flipping turns. Any exception deletes the in-progress
	 * game files.
	 */
	public void locateBoard(){
        try{
        board.clear();
        
		//init cursorLoc
      	camps[0].setCursorLoc(5, 6);
      	camps[1].setCursorLoc(5, 6);

      	//yeild stones
        int locCnt = yeildLoc.size();
		// Yield stones go down as black stones, before any recorded move.
		for(int i=0; i < locCnt; i++) {
			int[] loc = yeildLoc.getLoc(i);
			OMMove move = new OMMove();
			move.nStoneType = OMBoard.STONE_BLACK;
			move.setLoc(loc[0], loc[1]);
			board.makeMove(move);
		}

		// The first turn must be set before the replay so that changeCampTurn alternates starting
		// from the right camp.
		setFirstCampLoc(FIRSRT_TURN_LOC);
	    
        for(int i=0; i<gibo.getTurnCnt(); i++){
        	OMMove move = (OMMove)gibo.getMove(i);
			// A pass (row -1, or 14 once packed into ginit.real) lies off the board: it is not
			// placed and does not move the cursor, but the turn still passes.
			if (move.nDesRow >= 0 && move.nDesRow < OMBoard.LINE_SIZE_R) {
        		board.makeMove(move);
        		getCurrentCamp().setCursorLoc(move.nDesRow, move.nDesCols);
        	}
        	changeCampTurn();
        }
        } catch (Exception e) {
    		deleteRealGameInfor();
    	}
	}
	
	/**
	 * Writes the record to "om<locIdx>.gib". Field order must match loadGiboData and
	 * loadGiboHeader.
	 */
	public void saveGiboData(int locIdx){
		/*
		gibo date string
		game type . 1
		first camp type . 1
		first turn location . 1
		per camp: sex, face, camp type, charim type . 4
		yeild cnt . 1
		yeild locations . yeildCnt*2
		move cnt(turn cnt) . 2
		moves . moveCnt*2 (stone type, row*15+col)
		 */		
		ByteBuffer buf = new ByteBuffer(50+3*gibo.getTurnCnt());
		buf.addString(MFileSystem.getDateString());
		buf.add1Byte(nGameType);
		buf.add1Byte(camps[0].nCampType);
		buf.add1Byte(FIRSRT_TURN_LOC);
		for (byte loc=0; loc<2; loc++) {
			buf.add1Byte(camps[loc].player.nSexType);
			buf.add1Byte(camps[loc].player.nFaceType);
			buf.add1Byte(camps[loc].nCampType);
			buf.add1Byte(camps[loc].nCharimType);
		}
		
		int yeildCnt = yeildLoc.size();
		buf.add1Byte(yeildCnt);
		for (int i=0; i<yeildCnt; i++) {
			int[] loc = yeildLoc.getLoc(i);
			buf.add1Byte(loc[0]);
			buf.add1Byte(loc[1]);
		}
		buf.add2Byte(gibo.getTurnCnt());

		for (int i=0; i<gibo.getTurnCnt(); i++) {
			OMMove move = (OMMove)gibo.getMove(i);
			buf.add1Byte(move.nStoneType);
			// Packs the cell into one byte as row*15+col, e.g. row 3, col 4 gives 49. loadGiboData
			// splits it back with /15 and %15.
			buf.add1Byte(move.nDesRow*15+move.nDesCols);
		}
		MFileSystem.write("om"+locIdx+".gib", buf);
	}
	
	/**
	 * Reads a file written by saveGiboData, field by field in the same order. It returns false and
	 * leaves state untouched when the file is absent.
	 */
	public boolean loadGiboData(int fileIdx) {
		boolean isLoaded;
		String fileName = "om"+fileIdx+".gib";
		isLoaded = MFileSystem.isExistFile(fileName);

		if (isLoaded) {
			ByteReader reader = new ByteReader( MFileSystem.read(fileName) );				
			reader.readString(); //date
			reader.read1Byte();
			reader.read1Byte(); 				//camp color of player in BOT_VS_HUMAN

			FIRSRT_TURN_LOC = reader.read1Byte(); 
			setFirstCampLoc(FIRSRT_TURN_LOC);

			for(byte i=0; i<2;i++) {
				camps[i].player = new Player( reader.read1Byte(), reader.read1Byte());
				camps[i].nCampType = reader.read1Byte();
				camps[i].nCharimType = reader.read1Byte();
			}
			
			int yeildCnt = reader.read1Byte();
			yeildLoc.setSize(yeildCnt);
			for(int i=0; i< yeildCnt; i++){
				yeildLoc.add(reader.read1Byte(), reader.read1Byte());
			}
			
			int giboCnt = reader.read2Byte();
			for(int i=0; i<giboCnt; i++){
				OMMove move = new OMMove();
				move.nStoneType = reader.read1Byte();
				// Masking with 0xff keeps packed cells above 127 positive before the split.
				int desLoc = reader.read1Byte()&0xff;
				move.nDesRow = desLoc/15;
				move.nDesCols = desLoc%15;
				gibo.add(move);
			}				
		}
		return isLoaded;			
	}
	
	/**
	 * Reads only the date, game type and first camp type. Returns null when the file is missing.
	 */
	public GiboHeader loadGiboHeader(int fileIdx) {
		GiboHeader header=null;
		String fileName = "om"+fileIdx+".gib";
		boolean isLoaded = (MFileSystem.isExistFile(fileName));
	
		if (isLoaded) {
			header = new GiboHeader();
			ByteReader reader = new ByteReader( MFileSystem.read(fileName) );				
			header.strDate = reader.readString(); //date
			header.nGameType = reader.read1Byte(); 	//game type
			header.nBotCampType = reader.read1Byte(); 		//camp color of player in BOT_VS_HUMAN
		}		
		return header;
	}
	
	public void deleteRealGameInfor() {
		MFileSystem.delete(FILE_REAL_INIT);
		MFileSystem.delete(FILE_REAL_GIBO);
	}
	
	public void saveRealUnmoveCnt(){
		ByteBuffer buf = new ByteBuffer(1);
		buf.add1Byte(getCampByLoc(LOC_BOT).nUsedUnmoveCnt);
		MFileSystem.write(FILE_REAL_UNMOVECNT, buf);
	}
	
	public void saveRealMoveCnt(){
		ByteBuffer bufMoveCnt = new ByteBuffer(2);
		bufMoveCnt.add2Byte(gibo.getTurnCnt());
		MFileSystem.writeContinue(FILE_REAL_GIBO, 0, bufMoveCnt);
	}
	
	public void saveRealLastMove(){
		saveRealMoveCnt();
		
		OMMove move = (OMMove)gibo.getLastMove();
		if (move != null) {
			ByteBuffer buf = new ByteBuffer(5);
			buf.add1Byte(move.nStoneType);
			buf.add1Byte(move.nDesRow*15+move.nDesCols);
			MFileSystem.writeContinue(FILE_REAL_GIBO, 2+(gibo.getTurnCnt()-1)*2, buf);
		}
	}
	
	/**
	 * Writes the in-progress game: opponent profile, first turn, then type, charim and win count
	 * per camp, then yield stones and moves. Any exception deletes both in-progress files.
	 */
	public void saveRealGameInitInfor(){
		try {
			ByteBuffer buf = new ByteBuffer(50+3*gibo.getTurnCnt());
			buf.add1Byte(app.other.nSexType);
			buf.add1Byte(app.other.nFaceType);
			buf.add1Byte(app.other.nLevel);
			buf.add1Byte(FIRSRT_TURN_LOC);
			
			for (byte loc=0; loc<2; loc++) {
				buf.add1Byte(camps[loc].nCampType);
				buf.add1Byte(camps[loc].nCharimType);
				buf.add1Byte(camps[loc].nWinCnt);
			}
			
			int yeildCnt = yeildLoc.size();
			buf.add1Byte(yeildCnt);
			for (int i=0; i<yeildCnt; i++) {
				int[] loc = yeildLoc.getLoc(i);
				buf.add1Byte(loc[0]);
				buf.add1Byte(loc[1]);
			}
			buf.add2Byte(gibo.getTurnCnt());
		
			for (int i=0; i<gibo.getTurnCnt(); i++) {
				OMMove move = (OMMove)gibo.getMove(i);
				buf.add1Byte(move.nStoneType);
				// This file packs cells as row*17+col, e.g. row 3, col 4 gives 55.
				// loadRealGameInfor splits with /17 and %17, so both must change together.
				buf.add1Byte(move.nDesRow*17+move.nDesCols);
			}
			MFileSystem.write(FILE_REAL_INIT, buf);
		} catch (Exception e) {
			deleteRealGameInfor();
		}
	}
	
	/**
	 * Restores what saveRealGameInitInfor wrote, in the same order, then the later moves that
	 * saveRealLastMove wrote. Camp 0 gets app.you and camp 1 an AI player. On any read error the
	 * files are deleted and false is returned.
	 */
	public boolean loadRealGameInfor() {
		boolean isRealLoaded;
		isRealLoaded = MFileSystem.isExistFile(FILE_REAL_INIT);
		if (isRealLoaded) {
			 	try {
					ByteReader reader = new ByteReader( MFileSystem.read(FILE_REAL_INIT) );				
					botPlayer = app.you;
					topPlayer =new Player( reader.read1Byte(), reader.read1Byte());
					topPlayer.nLevel = reader.read1Byte();
					topPlayer.bAIPlayer = true;
					
					camps[0].player = botPlayer;
					camps[1].player =  topPlayer;
	
					FIRSRT_TURN_LOC = reader.read1Byte(); // first turn camp location
					setFirstCampLoc(FIRSRT_TURN_LOC);
				
					for(byte i=0; i<2;i++) {
						camps[i].nCampType = reader.read1Byte();	
						camps[i].nCharimType = reader.read1Byte();	
						// 0xff keeps win counts of 128 to 255 positive.
						camps[i].nWinCnt = (reader.read1Byte())&0xff;
					}
					
					int locCnt = reader.read1Byte();
					yeildLoc.setSize(locCnt);
					for(int i=0; i< locCnt; i++){
						yeildLoc.add(reader.read1Byte(), reader.read1Byte());
					}
	
					int turnCnt = reader.read2Byte();
					for(int i=0; i<turnCnt; i++){
						OMMove move = new OMMove();
						move.nStoneType = reader.read1Byte();
						int desLoc = reader.read1Byte()&0xff;
						move.nDesRow = desLoc/17;
						move.nDesCols = desLoc%17;
						gibo.add(move);
					}
					
					// Moves saved one by one by saveRealLastMove follow in ggibo.real, packed as
					// row*15+col; those past ginit.real's count are added.
					if (MFileSystem.isExistFile(FILE_REAL_GIBO)) {
						reader = new ByteReader( MFileSystem.read(FILE_REAL_GIBO) );
						int giboCnt = reader.read2Byte();
						for(int i=0; i<giboCnt; i++){
							OMMove move = new OMMove();
							move.nStoneType = reader.read1Byte();
							int desLoc = reader.read1Byte()&0xff;
							move.nDesRow = desLoc/15;
							move.nDesCols = desLoc%15;
							if (i >= turnCnt)
								gibo.add(move);
						}
					}
				} catch (Exception e) {
					deleteRealGameInfor();
					isRealLoaded = false;
				}			
		}
		return isRealLoaded;			
	}
}
