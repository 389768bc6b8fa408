/*
 * Receives a move reported as the best one, passed as a plain Object.
 */
package com.galnovex.OmokHD.game;

public interface IGametreeObserver{
    public void notifyedBestMove(Object move);
}
