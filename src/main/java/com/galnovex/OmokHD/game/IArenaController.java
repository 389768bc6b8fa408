/*
 * Callback, with no arguments, for an action taken on an arena turn.
 */
package com.galnovex.OmokHD.game;

public interface IArenaController {
	public void performedArenaTurnAction();
}
