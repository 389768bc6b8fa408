/*
 * Holds two sound bytes and an event flag, written as three bytes in that order by save and read
 * back in the same order by loadConfig.
 */
package com.galnovex.OmokHD;

import com.galnovex.OmokHD.game.ByteBuffer;
import com.galnovex.OmokHD.game.ByteReader;
import com.galnovex.OmokHD.game.MFileSystem;

public class Config {

	public byte nSound = 1;
	public byte nSoundEff = 1;
	public boolean bEvent;

	public void save(String filename) {
		ByteBuffer buffer = new ByteBuffer(10);

		buffer.add1Byte(nSound);
		buffer.add1Byte(nSoundEff);
		buffer.addBoolean(bEvent);

		MFileSystem.write(filename, buffer);
	}

	public void setEvent(boolean b) {
		bEvent = b;
		// Each change is written to disk at once.
		save("config.dat");
	}

	/**
	 * Returns false only when the file is missing; a read failure deletes the file yet still
	 * returns true, leaving any fields read before the failure updated.
	 */
	public boolean loadConfig(String filename) {
		if (!MFileSystem.isExistFile(filename))
			return false;

		try {

			ByteReader reader = new ByteReader(MFileSystem.read(filename));

			nSound = reader.read1Byte();
			nSoundEff = reader.read1Byte();
			bEvent = reader.read1Byte() == 1;

		} catch (Exception e) {
			MFileSystem.delete(filename);
		}

		return true;
	}

}
