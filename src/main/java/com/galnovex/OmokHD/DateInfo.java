/*
 * Keeps a counter saved with the date of the last save. Load advances the counter when the saved
 * day of month differs from today's.
 */
package com.galnovex.OmokHD;

import com.galnovex.OmokHD.game.ByteBuffer;
import com.galnovex.OmokHD.game.ByteReader;
import com.galnovex.OmokHD.game.MFileSystem;

public class DateInfo {

	public DateStruct date_LastCharged = new DateStruct();

	public int nQuoteData;
	public static final String QUOTE = "quote.dat";

	/**
	 * Nothing changes when the file is missing.
	 */
	public void load(String filename) {

		if (MFileSystem.isExistFile(filename)) {
			ByteReader reader = new ByteReader(MFileSystem.read(filename));

			// Field widths and order must match save: 2, 1, 1 then 4 bytes.
			date_LastCharged.nYear = reader.read2Byte();
			date_LastCharged.nMonth = reader.read1Byte();
			date_LastCharged.nDate = reader.read1Byte();
			nQuoteData = reader.read4Byte();

			DateStruct curDate = MFileSystem.getDate();

			// Only the day-of-month field is compared.
			if (date_LastCharged.nDate != curDate.nDate) {
				nQuoteData++;
				// A counter of 364 becomes 365 and wraps to 0.
				if(nQuoteData == 365) nQuoteData = 0; 
			}

		}
	}

	public void save(String filename) {
		// Stores today's date, not date_LastCharged.
		DateStruct d = MFileSystem.getDate();

		ByteBuffer buffer = new ByteBuffer(20);

		buffer.add2Byte(d.nYear);
		buffer.add1Byte(d.nMonth);
		buffer.add1Byte(d.nDate);
		buffer.add4Byte(nQuoteData);

		MFileSystem.write(filename, buffer);
	}

}
