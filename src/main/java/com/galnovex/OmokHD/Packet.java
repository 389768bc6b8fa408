/*
 * Builds a length-prefixed byte message. The constructors clear the builder with init, append
 * fields through the add overloads, then call set. Each add queues one byte array in vector and
 * grows nLength, so set must run after the last add to join the chunks behind a 4-byte header.
 */
package com.galnovex.OmokHD;

import android.util.Log;

import com.galnovex.OmokHD.game.MFileSystem;

import java.util.Enumeration;
import java.util.Vector;

public class Packet {
	int nLength;
	Vector vector = new Vector();
	byte[] nPacket;

	public Packet(int game, String deviceId, int GameId, String plat) {
		init();
		add(game, 2);
		add(deviceId);
		add(GameId, 4);
		add(plat);

		set();
	}

	public Packet(int game, String deviceId, String GameId, String plat) {
		init();
		add(game, 2);
		add(deviceId);
		add(GameId);
		add(plat);
		set();
	}

	public byte[] getPacket() {
		return nPacket;
	}

	/**
	 * Valid only once set has built nPacket.
	 */
	public int getLength() {
		return nPacket.length;
	}

	/**
	 * Copies the chunks in the order they were added, starting at offset 4. For nLength 10, hton
	 * gives 00 00 00 0A and the final swap leaves 0A 00 00 00; for 300 it gives 2C 00 01 00.
	 */
	public void set() {
		// 패킷생성
		nPacket = new byte[nLength + 4];

		{// 맨처음 4바이트에 사이즈 넣기
			byte[] value = hton(nLength);
			System.arraycopy(value, 0, nPacket, 0, 4);
		}
		int nIdx = 4;
		for (Enumeration e = vector.elements(); e.hasMoreElements(); /**/) {
			byte[] data = (byte[]) e.nextElement();

			for (int i = 0; i < data.length; i++) {
				nPacket[nIdx] = data[i];
				nIdx++;
			}
		}

		// 첫 바이트에 길이의 하위 바이트를 넣고 4번째 바이트는 0으로
		nPacket[0] = nPacket[3];
		nPacket[3] = 0x00;

	}

	public void debug() {
		for (int i = 0; i < nPacket.length; i++)
			Log.i("-->", "_____nPacket[" + i + "]  :  " + nPacket[i]);

		Log.i("-->", "_____nPacket  :  " + nPacket.length);
	}

	public void init() {
		nLength = 0;

		if (vector.isEmpty() == false)
			vector.removeAllElements();
	}

	public void add(int value) {

		byte[] data = new byte[4];

		MFileSystem.makeBytes(value, data, 0, 4);
		vector.addElement(data);

		nLength = nLength + 4;
	}

	public void add(int value, int nIdx) {
		byte[] data = new byte[nIdx];

		MFileSystem.makeBytes(value, data, 0, nIdx);
		vector.addElement(data);

		nLength = nLength + nIdx;
	}

	public void add(byte value) {
		byte[] data = new byte[1];

		data[0] = value;

		vector.addElement(data);

		nLength = nLength + 1;
	}

	public void add(String value) {
		// A '\0' is appended before encoding with the platform default charset, and the one-byte
		// count prefix covers that terminator: "ab" gives 3 bytes plus the prefix, adding 4 to
		// nLength.
		byte[] nConvert = (value + '\0').getBytes();

		byte[] data = new byte[nConvert.length + 1];

		MFileSystem.makeBytes(nConvert.length, data, 0, 1);

		for (int i = 0; i < nConvert.length; i++)
			data[i + 1] = nConvert[i];

		vector.addElement(data);

		nLength = nLength + data.length;
	}

	/**
	 * Writes num big-endian: shifts of 24, 16, 8 and 0 bits fill buf[0] to buf[3].
	 */
	private byte[] hton(int num) {
		byte[] buf = new byte[4];

		for (byte j = 0; j < 4; j++) {
			buf[j] = (byte) ((num >> (8 * (3 - j))) & 0xff);
		}
		return buf;
	}

}
