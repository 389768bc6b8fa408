/*
 * Holds one player's profile values, including score, gold, level and win, loss and draw counts,
 * and saves and loads only the three counts through MFileSystem.
 */
package com.galnovex.OmokHD.game;

public class Player {
	public static final byte LV_SKULL = 0; // 해골
	public static final byte LV_CHOJJA = 1; // 초짜
	public static final byte LV_JUNGSU = 2; // 중수
	public static final byte LV_GOSU = 3; // 고수
	public static final byte LV_GEEZONE = 4; // 지존
	public static final byte LV_KING = 5; // 패왕
	public static final byte LV_GOD = 6; // 신

	/**
	 * Indexed by the LV_ constants 0 to 6.
	 */
	public final static String[] strLv = { "해골", "초짜", "중수", "고수", "지존",
			"패왕", "신" };

	public boolean bMyTurn;
	public boolean bAIPlayer;
	public int nSexType;
	public int nFaceType;
	public int nCharim;
	public int nScore;
	public int nGold;
	public int nLevel;

	public int nWinCnt;
	public int nLoseCnt;
	public int nDrawCnt;

	public int nVoiceType;

	public Player() {
	}

	public Player(int sexType, int faceType) {
		nSexType = sexType;
		nFaceType = faceType;
		nGold = 0;
		nScore = 0;
	}

	/**
	 * Floors at zero: score 5 plus -8 gives 0, not -3.
	 */
	public void addScore(int score) {
		nScore += score;
		if (nScore < 0)
			nScore = 0;
	}

	public void addGold(int score) {
		nGold += score;
		if (nGold < 0)
			nGold = 0;
	}

	/**
	 * Only an upper cap of 9 applies; a negative lv is not floored.
	 */
	public void addLevel(int lv) {
		nLevel += lv;
		if (nLevel > 9)
			nLevel = 9;
	}

	/**
	 * Assigns all three values directly with none of the clamping done by the add methods.
	 */
	public void setGrade(int level, int score, int gold) {
		nLevel = level;
		nScore = score;
		nGold = gold;
	}

	public int getLevel() {
		return nLevel;
	}

	public int getOwnGold() {
		return nGold;
	}

	public int getOwnScore() {
		return nScore;
	}

	/**
	 * Writes win, loss and draw counts as three 4-byte values in that order; loadYou reads them
	 * back in the same order.
	 */
	public void save(String fileName) {
		ByteBuffer buf = new ByteBuffer(50);

		buf.add4Byte(nWinCnt);
		buf.add4Byte(nLoseCnt);
		buf.add4Byte(nDrawCnt);

		MFileSystem.write(fileName, buf);
	}

	public static void delYou(String fileName) {
		if (MFileSystem.isExistFile(fileName)) {
			MFileSystem.delete(fileName);
		}
	}

	/**
	 * Returns false and leaves the counts unchanged when the file is absent.
	 */
	public boolean loadYou(String fileName) {
		if (!MFileSystem.isExistFile(fileName))
			return false;

		ByteReader br = new ByteReader(MFileSystem.read(fileName));

		nWinCnt = br.read4Byte();
		nLoseCnt = br.read4Byte();
		nDrawCnt = br.read4Byte();

		return true;
	}
}
