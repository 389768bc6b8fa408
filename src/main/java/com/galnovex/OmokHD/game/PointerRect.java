/*
 * Rectangle placed by its centre point, with an inclusive point-inside test and a red drawing
 * routine.
 */
package com.galnovex.OmokHD.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class PointerRect {
	public static final int TOP = 1;
	public static final int VCENTER = 2;
	public static final int BOTTOM = 3;
	public static final int LEFT = 4;
	public static final int HCENTER = 5;
	public static final int RIGHT = 6;
	public static final int TL = TOP | LEFT;
	public static final int TC = TOP | HCENTER;
	public static final int TR = TOP | RIGHT;
	public static final int CL = VCENTER | LEFT;
	public static final int CC = VCENTER | HCENTER;
	public static final int CR = VCENTER | RIGHT;
	public static final int BL = BOTTOM | LEFT;
	public static final int BC = BOTTOM | HCENTER;
	public static final int BR = BOTTOM | RIGHT;

	public static final int horAnchor = BR;
	public static final int verAnchor = BOTTOM;

	public int sX;
	public int sY;
	public int eX;
	public int eY;
	public boolean bDouble;

	/**
	 * Both translate helpers ignore anchor and treat x, y as the centre. Example: x=100, w=40
	 * gives sX=80 and eX=119, an inclusive span of exactly 40 pixels.
	 */
	public PointerRect(int x, int y, int w, int h, int anchor) {
		sX = translateHorCrd(x, w, anchor);
		sY = translateVerCrd(y, h, anchor);

		eX = sX + w - 1;
		eY = sY + h - 1;
	}

	/**
	 * Both edges are inclusive, so a point on sX or eX counts as inside.
	 */
	public boolean isConnect(int x, int y) {
		if (sX <= x && eX >= x && sY <= y && eY >= y)
			return true;
		return false;
	}

	public void draw(Canvas c) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(Color.RED);	
		c.drawRect(sX, sY, eX, eY, p);
	}

	/**
	 * h>>1 halves rounding down for non-negative h: h=5, y=10 gives start 8, and the constructor
	 * sets end 12.
	 */
	public static int translateVerCrd(int y, int h, int anchor) {
		return y - (h >> 1);
	}

	public static int translateHorCrd(int x, int w, int anchor) {
		return x - (w >> 1);
	}
}
