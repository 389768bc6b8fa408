/*
 * Holds the date, game type and camp type read from a saved record's head.
 */
package com.galnovex.OmokHD.game;

public class GiboHeader{
	public String strDate;
	public byte nGameType;
	public byte nBotCampType;
}
