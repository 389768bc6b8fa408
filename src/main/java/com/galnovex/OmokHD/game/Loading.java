/*
 * Animates a ten-frame loading image at a fixed spot. init resets the frame counter, each action
 * call advances it by one, and draw shows the frame at the counter modulo 10, so the frames loop
 * for as long as action keeps being called.
 */
package com.galnovex.OmokHD.game;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.galnovex.OmokHD.BitmapMaker;
import com.galnovex.OmokHD.R;

public class Loading{
    int nSnailCnt;
    BitmapMaker[] imgSnail;
    int x, y;
    /**
     * All ten bitmaps are decoded from resources once, here, and each is placed at the same x, y.
     */
    public Loading(int x, int y, Resources resource){
        imgSnail = new BitmapMaker[10];
        
        this.x = x;
        this.y = y;
        imgSnail[0] = new BitmapMaker(BitmapFactory.decodeResource(resource,
        		R.drawable.loading0), x, y);
        imgSnail[1] = new BitmapMaker(BitmapFactory.decodeResource(resource,
        		R.drawable.loading1), x, y);
        imgSnail[2] = new BitmapMaker(BitmapFactory.decodeResource(resource,
        		R.drawable.loading2), x, y);
        imgSnail[3] = new BitmapMaker(BitmapFactory.decodeResource(resource,
        		R.drawable.loading3), x, y);
        imgSnail[4] = new BitmapMaker(BitmapFactory.decodeResource(resource,
        		R.drawable.loading4), x, y);
        imgSnail[5] = new BitmapMaker(BitmapFactory.decodeResource(resource,
        		R.drawable.loading5), x, y);
        imgSnail[6] = new BitmapMaker(BitmapFactory.decodeResource(resource,
        		R.drawable.loading6), x, y);
        imgSnail[7] = new BitmapMaker(BitmapFactory.decodeResource(resource,
        		R.drawable.loading7), x, y);
        imgSnail[8] = new BitmapMaker(BitmapFactory.decodeResource(resource,
        		R.drawable.loading8), x, y);
        imgSnail[9] = new BitmapMaker(BitmapFactory.decodeResource(resource,
        		R.drawable.loading9), x, y);
	}
	
	public void init(){
		nSnailCnt = 0;
	}
	
	public void action(){
		nSnailCnt++;
	}
	
	public void draw(Canvas canvas){
		// The modulo keeps the index within 0..9 as the counter grows: after init and 23 action
		// calls, frame 3 is drawn.
		imgSnail[nSnailCnt%10].draw(canvas);
	}
}
