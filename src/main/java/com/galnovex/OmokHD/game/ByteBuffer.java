/*
 * Builds a little-endian byte message in a fixed-size array: each add call writes at nCurIdx and
 * then advances it, so values must be added in the order the reader expects. getLength returns the
 * number of bytes written so far.
 */
package com.galnovex.OmokHD.game;

public class ByteBuffer
{
	byte[]	buf;
	public int	nCurIdx;
	
	public ByteBuffer(int nBufSize)
	{
		buf = new byte[nBufSize];
	}
	
	public void addBoolean(boolean bBool)
	{
		add1Byte( bBool ? 1 : 0 );
	}
	
	public void add1Byte(int nNum)
	{
		addNumber(nNum, buf, nCurIdx, 1);
	}
	
	public void add4Byte(int nNum)
	{
		addNumber(nNum, buf, nCurIdx, 4);
	}
	
	public void add2Byte(int nNum)
	{
		addNumber(nNum, buf, nCurIdx, 2);
	}
	
	public void addString(String str)
	{
		byte[] strBuf = str.getBytes();
		
		//길이 1바이트 + 문자열 바이트
		buf[nCurIdx++] = (byte)strBuf.length;
		System.arraycopy(strBuf, 0, buf, nCurIdx, strBuf.length);
		nCurIdx += strBuf.length;
	}
	
	public int getLength()
	{
		return nCurIdx;
	}
	
	private void addNumber(long nNum, byte[] dest, int nOffset, int nLengthByte)
	{
		for(int i=0; i<nLengthByte; i++)
		{
			// Byte i takes bits 8*i to 8*i+7, lowest byte first; e.g. 0x1234 written with 2 bytes
			// stores 0x34 then 0x12.
			dest[nOffset + i] = (byte)(nNum >> (8 * i));
		}
		
		nCurIdx += nLengthByte;
	}
}
