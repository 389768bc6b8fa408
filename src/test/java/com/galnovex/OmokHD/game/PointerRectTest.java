/*
 * Checks which points a PointerRect built with CC counts as hits.
 */
package com.galnovex.OmokHD.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PointerRectTest
{
	@Test
	public void hitsInsideAndOnTheEdgesOnly()
	{
		// With CC the expected hits span x 80 to 119 and y 40 to 59, so the right and bottom edges
		// are excluded.
		PointerRect r = new PointerRect(100, 50, 40, 20, PointerRect.CC);
		assertTrue(r.isConnect(100, 50));
		assertTrue(r.isConnect(80, 40));
		assertTrue(r.isConnect(119, 59));
		assertFalse(r.isConnect(79, 50));
		assertFalse(r.isConnect(120, 50));
		assertFalse(r.isConnect(100, 39));
		assertFalse(r.isConnect(100, 60));
	}
}
