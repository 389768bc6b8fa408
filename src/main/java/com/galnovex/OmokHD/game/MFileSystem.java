/*
 * Static file helpers rooted in a folder on external storage, plus byte packing and date text.
 * MakeDir should run first: it creates the folder and sets Path, which the exists, read, write and
 * delete helpers put in front of each file name. Writes either replace a whole file or, through
 * writeContinue, patch bytes in place at an offset, and reads return the whole file as one array.
 * I/O failures are logged and swallowed rather than thrown, and a failed read deletes the file.
 */
package com.galnovex.OmokHD.game;

import android.os.Environment;
import android.util.Log;

import com.galnovex.OmokHD.DateStruct;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Calendar;

public class MFileSystem { 
	static File dir = new File( Environment.getExternalStorageDirectory().getAbsolutePath(), "GALNOVEX/GomokuHD");
    static String Path = "";
    
    /**
     * mkdir fails when a parent folder is missing or the folder already exists; mkdirs then builds
     * the whole chain.
     */
    public static void MakeDir() {
    	if (dir.mkdir() == false) {
    		dir.mkdirs();
    	}
    	Path = dir.getPath() +"/";
    	Log.i("-->", dir.getPath());
    }

    public static boolean isExistFile(String fName) {
    	return new File( Path+fName).isFile();
    }
   
    public static void write(String fName, byte[] data, int offset, int length) {
    	File fDataFile = new File( Path+fName);
	    try {
	        FileOutputStream out = new FileOutputStream(fDataFile); 
	        out.write(data, offset, length);
	        out.close();		             		     
	    } catch (FileNotFoundException e) {
	    	Log.i("-->", "FileNotFoundException : "+ e.getMessage());
	    } catch (SecurityException e) {
	    	Log.i("-->", "SecurityException");
	    } catch (Exception e) {
	    	Log.i("-->", "Exception"+ e.getMessage());
	    }    	
	  }
    
    /**
     * Only the first nCurIdx bytes, the part filled so far, are written, and they replace any
     * earlier content.
     */
    public static void write(String fName, ByteBuffer byteBuffer) {
    	dir.mkdir();
    	File fDataFile = new File( Path+fName);
	    try {
	        FileOutputStream out = new FileOutputStream(fDataFile); 
	        out.write(byteBuffer.buf, 0, byteBuffer.nCurIdx);
	        out.close();		             		     
	    } catch (FileNotFoundException e) {
	    	Log.i("-->", "FileNotFoundException : "+ e.getMessage());
	    } catch (SecurityException e) {
	    	Log.i("-->", "SecurityException");
	    } catch (Exception e) {
	    	Log.i("-->", "Exception"+ e.getMessage());
	    }    	
    }
    /**
     * Writes the filled part of buf at position writeLoc of the file, keeping the rest of it.
     */
    public static void writeContinue(String desName, int writeLoc, ByteBuffer buf) {
    	
    	RandomAccessFile out = null;
    	dir.mkdir();
    	File fDataFile = new File( Path+desName);
    	try {
    		out = new RandomAccessFile(fDataFile, "rw");
    		// Mode rw creates the file if it is absent, and writing after a seek past the end
    		// extends the file.
    		out.seek(writeLoc);
    		out.write(buf.buf, 0, buf.nCurIdx);
    	} catch(Exception e) {
    		if (out != null) {
    			try {
    				out.close();
    			} catch(Exception e2){}
    		}
    	} finally {
    		if (out != null) {
    			try {
    				out.close();
    			} catch(Exception e){}
    		}   		
    	}
    }

    public static byte[] read(String fName) {
    	byte[] data = null;
    	try {
    		File file = new File( Path+fName);
    		// A missing file gives null at once; a failure after allocation returns the partly
    		// filled array.
    		if (!file.exists())
    			return data;
    		FileInputStream in = new FileInputStream( file );
    		data  = new byte[ in.available() ];
    		in.read(data, 0, data.length);
    		Log.i("-->", " read file : " + fName);
    		in.close();
    	}catch(java.io.FileNotFoundException ef) {
    		Log.i("-->", "File Not Found");
    			delete(fName);
    	}catch (Exception ex) {
	    	Log.i("-->", "read error ");
	    	delete(fName);
	    }
    	return data;
    }

    public static void delete(String fName) {
    	File file = new File( Path+fName); 
    	Log.i("-->", "file  :  "+ file.getName() );
		try {
	    	file.delete();
	    	Log.i("-->", "delete file!!!");
		  } catch (Exception e){
			  Log.i("-->", "delete error!!!");
		}
    }
    
    /**
     * fName is used as a full path, without Path; an exception from exists counts as the file
     * being present.
     */
    public static boolean dataSearch(String fName){
       File file = new File(fName);
       try {
	       if (!(file.exists()))
	    	   return false;
       } catch (Exception e) {
    	   return true;
       }
   	return true;
   }
	
	/**
	 * Little-endian: dst[offset+i] gets bits 8i..8i+7 of src, so src 0x1234 with count 2 gives
	 * 0x34, then 0x12.
	 */
	static public byte[] makeBytes(long src, byte[] dst, int offset, int count) {
		for(int i=0; i<count; i++)
			dst[ offset+i ] = (byte)( (src >> (i*8)) );
		return  dst;
	}
	
	/**
	 * Inverse of makeBytes; the 0xFF mask stops bytes above 0x7F from sign-extending.
	 */
	static public long readBytes(byte[] data, int offset, int count) {
		long buf= 0;
		for(int i=0; i<count; i++)
			buf |= (long)( data[ offset+i ] & 0xFF ) << (i*8);
		return buf;
	}
	
	/**
	 * The first byte is the most significant: bytes 0x12, 0x34 give 0x1234.
	 */
	static public long readBigEndian(byte[] data, int offset, int count) {
		long buf= 0;
		for(int i=0; i<count; i++)
			buf |= (long)(data[ offset+i ] & 0xFF ) << (count-1-i)*8;
		return buf;
	}
	
	/**
	 * Little-endian, with a cast to short so results of 0x8000 and up come back negative: 0xFF,
	 * 0xFF gives -1.
	 */
	static public int readShort(byte[] buf, int off) {
		return (short)(((buf[off+1] & 0xFF) << 8) | (buf[off] & 0xFF));
	}

	/**
	 * Unsigned big-endian: hi 0x01 with lo 0xFF gives 511.
	 */
	static public int byteToInt(byte hi, byte lo){
		return ((hi&0xFF)<<8) + (lo&0xFF);
	}
	
	static public int byteToInt(byte b1, byte b2, byte b3, byte b4){
		return ((b1&0xFF)<<24) + ((b2&0xFF)<<16) + ((b3&0xFF)<<8) + (b4&0xFF);
	}
	
	static public DateStruct getDate() {
		DateStruct date = new DateStruct();
		
		Calendar cal = Calendar.getInstance();
		date.nYear = cal.get(Calendar.YEAR);
		date.nMonth = cal.get(Calendar.MONTH) + 1;
		date.nDate = cal.get(Calendar.DATE);
		// AM_PM is 0 or 1, so PM adds 12 to the 0..11 hour: 3 PM gives 15.
		int hour = ( (cal.get(Calendar.AM_PM))*12 + cal.get(Calendar.HOUR) );
		if (hour == 24) hour = 0;
		date.nHour = hour;
		date.nMinute = cal.get(Calendar.MINUTE);
		date.nSecond = cal.get(Calendar.SECOND);
		return date;
	}
	
	static public String getDateString() {
		DateStruct date = getDate();
		StringBuffer strBuf = new StringBuffer();

		// Builds yyMMdd HH:mm:ss. Adding 100 and keeping the last two digits pads each field with
		// zeros, so minute 7 becomes 107 and then 07.
		strBuf.append( Integer.toString(date.nYear).substring(2, 4) );
		strBuf.append( Integer.toString(date.nMonth+100).substring(1, 3) );
		strBuf.append( Integer.toString(date.nDate+100).substring(1, 3)+" ");
		strBuf.append( Integer.toString(date.nHour+100).substring(1, 3)+":" );
		strBuf.append( Integer.toString(date.nMinute+100).substring(1, 3)+":" );
		strBuf.append( Integer.toString(date.nSecond+100).substring(1, 3));	
		return strBuf.toString().trim();
	}
}
