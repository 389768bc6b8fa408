/*
 * Records moves in order with a turn cursor, nTurnCnt. Entries at or past the cursor stay stored
 * after stepping back, so setLast can step forward again. add overwrites the entry at the cursor
 * before it grows the list.
 */
package com.galnovex.OmokHD.game;

import java.util.Vector;

public class Gibo{
	public Vector vList = new Vector();
	int nTurnCnt;
	
	/**
	 * Example: with three stored moves and the cursor at 1, add replaces element 1 and moves the
	 * cursor to 2, while element 2 is kept.
	 */
	public void add(Object move) {
		//same turn before move exist
		if (nTurnCnt < vList.size()) {
			vList.setElementAt(move, nTurnCnt);
		} else {
			vList.addElement(move);
		}
		nTurnCnt++;
	}

	public void removeLast(int cnt) {
		if (nTurnCnt >= cnt) {
			nTurnCnt -= cnt;
			for (int i=0; i<cnt; i++) {
				vList.removeElementAt(vList.size()-1);
			}
		} 
	}	
	
	public Object getMove(int cnt) {
		return vList.elementAt(cnt);
	}
	
	public Object getLastMove() { 
		return vList.elementAt(nTurnCnt-1);
	}
	
	public Object getLastMove(int cnt) { 
		int loc = nTurnCnt-1-cnt;
		if (loc<0) return null;
		else return vList.elementAt(loc);
	}
	
	public void increseTurnCnt(int cnt) {
		nTurnCnt +=cnt;
		if (nTurnCnt<0) nTurnCnt =0;
	}
	public void setFirst(){
		nTurnCnt = 0;
	}
	public void setLast(){
		nTurnCnt = size();
	}
	
	public int getTurnCnt() { return nTurnCnt;}
	public int size() { return vList.size(); }	

	public void clear() { 
		vList.removeAllElements(); 
		nTurnCnt = 0;
	}
	
	public void debug(Object o){
	}
}
