/*
 * Plays sound effects through a SoundPool and looping background music through one shared static
 * MediaPlayer, and persists the audio and pen settings. The constructor reads the config file, and
 * initSounds must run before addSound or playSound. loadConfig and save use the same five-byte
 * order. The current track id is kept in nBgmName so that SoundResume can recreate the player
 * after SoundStop has released it.
 */
package com.galnovex.OmokHD;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.galnovex.OmokHD.game.ByteBuffer;
import com.galnovex.OmokHD.game.ByteReader;
import com.galnovex.OmokHD.game.MFileSystem;

import java.util.HashMap;

public class SoundManager_
{
	// Sound
	static MediaPlayer media = new MediaPlayer();
	static boolean bPlay = false;
	static boolean isLooped;
	//////////////////////////////////////////////////////////////////////////
	SoundPool              _SoundPool;
	AudioManager           mAudioManager;
	Context                mContext;
	HashMap<Integer, Integer> SoundPoolMap;
		
	boolean bSoundBg = true;
	boolean bSoundEff = true;
	private static int streamVolume;
	int	nPenSelect = 0;
	boolean bSamSam = true;
	/**
	 * Resource id of the last requested background track; 0 means none has been chosen yet, which
	 * SoundResume checks.
	 */
	private static int nBgmName;
	
	static public final String  FILE_MYNEME        = "name.dat";  
	static public final String FILE_CONFIG = "config.dat";
	
	public boolean bEvent;
	
	public SoundManager_()
	{
		// 설정정보를 읽어들인다.
		loadConfig(FILE_CONFIG);
	}
	
	public void initSounds(Context theContext) 
	{ 
		mContext = theContext; 
		// At most four effects play at once, on the music stream, matching the volume read in
		// playSound.
		_SoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0); 
        SoundPoolMap = new HashMap<Integer, Integer>(); 
        mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	}
	
	public void setBgSoundOnOff(boolean bg)
	{
		bSoundBg = bg;
	}
	
	public void setEffSoundOnOff(boolean eff)
	{
		bSoundEff = eff;
	}
	
	public void setSelectPen(int pen)
	{
		nPenSelect = pen;
	}
	
	public void setSamSam(boolean sam)
	{
		bSamSam = sam;
	}
	
	public int getSelectPen()
	{
		return nPenSelect;
	}
	
	/**
	 * Index is the caller's own key, mapped to the SoundPool load id that playSound later looks
	 * up.
	 */
	public void addSound(int Index,int SoundID) 
	{ 
		SoundPoolMap.put(Index, _SoundPool.load(mContext, SoundID, 1)); 
	}

	/**
	 * The index must have been registered with addSound, since the map result is unboxed for play.
	 */
	public void playSound(int index)
	{ 
		// 효과음이 켜져 있을 때만 재생
		if (bSoundEff)
		{ 
			streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
			_SoundPool.play(SoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f); 
		}
	}
	
	public void playLoopedSound(Integer index)
	{ 
		// 배경음이 꺼져 있으면 재생 중인 음악을 정지하고 해제한다.
		if(bSoundBg == false)
		{
			streamVolume = 0;
			// media is null after SoundStop or an earlier call, so it is checked before stopping
			// and releasing.
			if(media != null)
			{
				if(media.isPlaying())
					media.stop();
				
				media.release();
				media = null;
			}
		}
		else	//  media가 null 이면 끊어진 음악을 플레이 시킨다.
		{
			streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
			
			// The same track is left playing rather than restarted; another one replaces it.
			if(media == null || nBgmName != index)
			{
				SoundStop();
				nBgmName = index;
				media = MediaPlayer.create(mContext, index);
				media.setVolume(streamVolume, streamVolume);
				media.setLooping(true);
				media.start();
			}
		}
	}
	
	public void playLoopedSound(Integer index,boolean force)
	{ 
		// Unlike the one-argument version, a repeat of the current track does nothing even when
		// the player was released. nBgmName is updated even while music is off.
		if(nBgmName != index)
		{
			nBgmName = index;
			// 배경음이 꺼져 있으면 음악을 해제한다.
			if(bSoundBg == false)
			{
				streamVolume = 0;
				if(media != null)
				{
					media.release();
					media = null;
				}
			}
			else	//  media가 null 이면 끊어진 음악을 플레이 시킨다.
			{
				streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
				SoundStop();
				media = MediaPlayer.create(mContext, index);
				
				media.setVolume(streamVolume, streamVolume);
				media.setLooping(true);
				media.start();
			}
		}
	}
	
	/**
	 * Plays the last track again, also after SoundStop released its player.
	 */
	public void SoundResume()
	{
		if(nBgmName != 0)
		{
			if(bSoundBg)
				playLoopedSound(nBgmName);	
		}
	}
	
	public void SoundStop()
	{
		if(media != null)
		{
			media.release();
			media = null;
		}
	}
			
	/**
	 * Only this setter saves at once; the others change fields that reach the file only when save
	 * is called.
	 */
	public void setEvent(boolean event)
	{
		bEvent = event;
		save(FILE_CONFIG);
	}
	
	public void save(String fileName)
	{
		// Field order here must match the read order in loadConfig: music, effects, pen, bSamSam,
		// event.
		ByteBuffer buf = new ByteBuffer(10);
		buf.addBoolean(bSoundBg);
		buf.addBoolean(bSoundEff);
		buf.add1Byte(nPenSelect);
		buf.addBoolean(bSamSam);
		buf.addBoolean(bEvent);
			
		MFileSystem.write(fileName, buf);
	}
		
	/**
	 * Returns false only when the file is missing. A read error deletes the file and still returns
	 * true, keeping whatever fields were read before the error.
	 */
	public boolean loadConfig(final String pszName)
	{
		if(!MFileSystem.isExistFile(pszName))
			return false;
		
		try{
			ByteReader read = new ByteReader(MFileSystem.read(pszName));
			
			bSoundBg = read.read1Byte() == 1;
			bSoundEff = read.read1Byte() == 1;
			nPenSelect = read.read1Byte();
			bSamSam = read.read1Byte() == 1;
			bEvent = read.read1Byte() == 1;
			
		}catch(Exception e){
			MFileSystem.delete(pszName);		
		}	
		
		return true;
	}
}
