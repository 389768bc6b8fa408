/*
 * Tests Packet's byte layout and MFileSystem's helpers for numbers of several bytes.
 */
package com.galnovex.OmokHD;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.galnovex.OmokHD.game.MFileSystem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacketTest
{
	@Test
	public void bothConstructorsBuildLengthPrefixedFields()
	{
		// A 4-byte length of the rest, low byte first; a 2-byte number; each string as a length
		// byte counting its 0 terminator, then its bytes and the 0; an int as 4 bytes, low first.
		// Example: 2+3+4+4 = 13.
		assertArrayEquals(new byte[] {13,0,0,0, 1,0, 3,'a','b',0, 4,3,2,1, 2,'x',0},
				new Packet(1, "ab", 0x01020304, "x").getPacket());
		assertArrayEquals(new byte[] {10,0,0,0, 2,1, 1,0, 3,'i','d',0, 1,0},
				new Packet(258, "", "id", "").getPacket());

		// 300 payload bytes: the header's low byte goes first and its fourth byte is zero.
		char[] id = new char[290];
		Arrays.fill(id, 'a');
		byte[] p = new Packet(0, new String(id), 0, "").getPacket();
		assertArrayEquals(new byte[] {0x2C,0,1,0}, Arrays.copyOf(p, 4));
	}

	@Test
	public void numbersOfFourBytesAndMoreReadBackWhole()
	{
		// 0x1F0000000A needs five bytes and reads back whole.
		byte[] data = MFileSystem.makeBytes(0x1F0000000AL, new byte[5], 0, 5);
		assertEquals(0x1F0000000AL, MFileSystem.readBytes(data, 0, 5));
		// The top bit of four big-endian bytes does not make the long negative.
		assertEquals(0x80000000L, MFileSystem.readBigEndian(new byte[] {(byte)0x80,0,0,0}, 0, 4));
	}
}
