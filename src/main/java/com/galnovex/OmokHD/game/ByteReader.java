package com.galnovex.OmokHD.game;

/**
 * Reads in sequence from nReadIdx, and each read moves it past the bytes consumed.
 */
public class ByteReader
{
	byte[]	buf;
	int	nReadIdx;
	
	public ByteReader(byte[] buf)
	{
		this.buf = buf;
	}
	
	public int getBufSize()
	{
		return buf.length;
	}
	
	public long readBytes(int nOffset, int nLength)
	{
		long num = 0;

		for(int i=0; i<nLength; i++)
		{
			//1 바이트의 값을 해당 비트 위치로 밀어서 값을 채운다. (Little Endian)
			num |= ( (buf[nOffset+i] & 0xFF) << (8 * i));
		}
		
		nReadIdx += nLength;
		
		return num;
	}
	
	public byte read1Byte()
	{
		return (byte) readBytes(nReadIdx, 1);
	}
	
	public int read2Byte()
	{
		// The short cast sign-extends, so bytes FF FF read as -1, not 65535.
		return (short) readBytes(nReadIdx, 2);
	}
	
	public int read4Byte()
	{
		return (int) readBytes(nReadIdx, 4);
	}
	
	public String readString(int nStrLength)
	{
		String str = new String(buf, nReadIdx, nStrLength);
		
		nReadIdx += nStrLength;
		
		return str;
	}
	
	public String readString()
	{
		// The length prefix is read as a signed byte, so it matches addString only for lengths up
		// to 127.
		int leng = read1Byte();
		
		String str = new String(buf, nReadIdx, leng);
		
		nReadIdx += leng;
		
		System.out.println(leng +  "  ========  " + str );
		return str;
	}
	
	/**
	 * Big (또는 Network) 바이트 순서로 값 읽기
	 */
	public long readBigEndian(byte[] obj, int startLoc, int nLength)
	{
		// Unlike readBytes, this reads the given array and leaves nReadIdx alone. For example,
		// 0x12, 0x34 gives 0x1234.
		long num = 0;

		for(int i=0; i<nLength; i++)
		{
			//1 바이트의 값을 해당 비트 위치로 밀어서 값을 채운다.
			num |= ( (obj[startLoc+i] & 0xFF) << (8 * (nLength-1-i)));
		}
		
		return num;
	}
}
