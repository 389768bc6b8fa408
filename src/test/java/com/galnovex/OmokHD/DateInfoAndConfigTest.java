/*
 * Tests DateInfo's counter file and Config's save and load through MFileSystem, with each test
 * starting from deleted files. The storedOn helper writes a quote file by hand so that it looks
 * saved on another day. That drives load's day check without touching the clock.
 */
package com.galnovex.OmokHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galnovex.OmokHD.game.ByteBuffer;
import com.galnovex.OmokHD.game.MFileSystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily counter in quote.dat and the three values of Config. */
@RunWith(RobolectricTestRunner.class)
public class DateInfoAndConfigTest
{
	@Before
	public void clean()
	{
		MFileSystem.MakeDir();
		MFileSystem.delete(DateInfo.QUOTE);
		MFileSystem.delete("cfg.dat");
	}

	/**
	 * Writes the file's layout by hand: a 2-byte year, a 1-byte month, a 1-byte day and a 4-byte
	 * count, 8 bytes in all. It then returns the count as load leaves it.
	 */
	static int storedOn(int day, int count)
	{
		ByteBuffer buf = new ByteBuffer(8);
		buf.add2Byte(2026);
		buf.add1Byte(1);
		buf.add1Byte(day);
		buf.add4Byte(count);
		MFileSystem.write(DateInfo.QUOTE, buf);
		DateInfo info = new DateInfo();
		info.load(DateInfo.QUOTE);
		return info.nQuoteData;
	}

	@Test
	public void theQuoteCounterIsKeptAndStepsOnceOnAnotherDay()
	{
		DateInfo info = new DateInfo();
		info.load(DateInfo.QUOTE);
		assertEquals(0, info.nQuoteData);
		info.nQuoteData = 7;
		info.save(DateInfo.QUOTE);
		info = new DateInfo();
		info.load(DateInfo.QUOTE);
		assertEquals(7, info.nQuoteData);

		// For any non-negative nDate, nDate%28+1 differs from it (28 gives 1, 31 gives 4) and is a
		// valid January day.
		int otherDay = MFileSystem.getDate().nDate%28+1;
		// A count stored on another day loads one higher (7 gives 8), and 364 wraps to 0.
		assertEquals(8, storedOn(otherDay, 7));
		assertEquals(0, storedOn(otherDay, 364));
	}

	@Test
	public void configValuesComeBackAndAShortFileIsDeleted()
	{
		// With no file yet, loadConfig reports false.
		assertFalse(new Config().loadConfig("cfg.dat"));
		Config saved = new Config();
		saved.nSound = 0;
		saved.nSoundEff = 1;
		saved.bEvent = true;
		saved.save("cfg.dat");
		Config loaded = new Config();
		assertTrue(loaded.loadConfig("cfg.dat"));
		assertEquals(0, loaded.nSound);
		assertEquals(1, loaded.nSoundEff);
		assertTrue(loaded.bEvent);

		// A one-byte file is too short for Config; loading it deletes the file.
		MFileSystem.write("cfg.dat", new byte[] {0}, 0, 1);
		new Config().loadConfig("cfg.dat");
		assertFalse(MFileSystem.isExistFile("cfg.dat"));
	}
}
