/*
 * Pairs a bitmap with a position whose setX and setY store the given point minus half the bitmap's
 * width or height, so drawing places the bitmap centred on that point. The draw overload taking x
 * and y updates the stored position before drawing.
 */
package com.galnovex.OmokHD;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapMaker {
	
	/**
	 * Every Coordinates setter that centres reads this bitmap's size, so it must be non-null
	 * before setX or setY runs.
	 */
	private Bitmap bm;
	private Coordinates co;
	
	public BitmapMaker( Bitmap bm )
	{
		super();
		this.bm = bm;
		co = new Coordinates();
	}
	
	public BitmapMaker( Bitmap bm , int x, int y )
	{
		super();
		this.bm = bm;
		co = new Coordinates();

		co.setX(x);
		co.setY(y);
	}	
	
	public Bitmap getBitmap() 
	{
		return this.bm;
	}
	
	public Coordinates getCoordinates() 
	{
		return this.co;
	}
	

	public void draw ( Canvas g ) 
	{
		g.drawBitmap( bm, co.getX(), co.getY(), null );
	}

	/**
	 * Rotates the canvas by num times 90 degrees about the stored corner, and shifts the draw
	 * point by a fixed offset for cases 1 to 3; for num 2 it turns 180 degrees and draws at x+30,
	 * y+50.
	 */
	public void RotateDraw( Canvas g, int num ) 
	{
		int nX = co.getX();
		int nY = co.getY();
		
		switch(num) {
		case 1: nX += 50; nY += 28; break;
		case 2: nX += 30; nY += 50; break;
		case 3: nX += -10; nY += 30; break;			
		}
		
		// Save and restore keep the rotation from affecting later drawing on the same canvas.
		g.save();
		g.rotate( num*90, co.getX(), co.getY() );
		g.drawBitmap( bm, nX, nY, null );
		g.restore();
	}	

	
	public void draw ( Canvas g , int x , int y) {
		
		co.setX(x);
		co.setY(y);
		
		g.drawBitmap( bm, co.getX(), co.getY(), null );
	}

	/**
	 * Inner, not static, so the setters can read the bitmap's size.
	 */
	public class Coordinates {

		private int x = 0;
		private int y = 0;
		
		public int getX() 
		{
			return x;
		}
		
		public void setX( int x ) 
		{
			// With x 100 and width 40 this stores 80.
			this.x = x - bm.getWidth()/2;
		}
		
		/**
		 * Stores the value unchanged, without centring.
		 */
		public void setXX( int x ) 
		{
			this.x = x;
		}
		
		public int getY() 
		{
			return y;
		}
		
		public void setY( int y ) 
		{
			this.y = y - bm.getHeight()/2;
		}
		public void setYY( int y ) 
		{
			this.y = y;
		}
	}
}
