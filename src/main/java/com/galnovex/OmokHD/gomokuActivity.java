/*
 * Launch screen. It records whether mobile or Wi-Fi networking is connected, prepares storage, and
 * builds the sound manager and game view in public static fields. It then registers the effect
 * clips, shows the logo layout, and after three seconds opens MainMenu and finishes itself with a
 * fade.
 */
package com.galnovex.OmokHD;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.galnovex.OmokHD.game.MFileSystem;

public class gomokuActivity extends Activity {
	public static final boolean bEx = false;
	
	public static GameView gameview;
	public static SoundManager_ sound;	
	boolean isMobile; // 모바일 네트워크
	boolean isWifi; // 와이파이 네트워크
	NetClient net;
	@Override
	public void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

		// 인터넷 연결 상태 확인
		ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		isMobile = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		isWifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
		
		// Runs before SoundManager_ is built, because its constructor reads its config file
		// through MFileSystem.
		MFileSystem.MakeDir();
		
		sound = new SoundManager_();
		
		gameview = new GameView(this, null);
		
		// initSounds must precede addSound; keys 1 to 5 are the indexes later passed to playSound.
		sound.initSounds(getBaseContext());   
        sound.addSound(1, R.raw.effmenuclick);   
        sound.addSound(2, R.raw.effexit);   
        sound.addSound(3, R.raw.efflose);   
        sound.addSound(4, R.raw.effpen);
        sound.addSound(5, R.raw.effwin);
        
		setContentView(R.layout.logo);
		
		 Handler mHandler = new Handler();  
         mHandler.postDelayed(new Runnable() { 
             public void run()
             {            	      
            	Intent i = new Intent(getApplicationContext(), MainMenu.class);
  				startActivity(i);	
  				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);     
  				// finish removes this screen, so Back from the menu does not return to the logo.
  				finish();
 				gomokuActivity.this.overridePendingTransition(
 						android.R.anim.fade_in, android.R.anim.fade_out);
             }
         }, 3000); // 3초 동안 대기
         
         
	}
}
