/*
 * Checks the launch flow under Robolectric: the activity first shows only a logo, and after three
 * seconds of main-looper time it starts MainMenu and finishes itself.
 */
package com.galnovex.OmokHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class gomokuActivityTest
{
	@Test
	public void startShowsTheLogoThenOpensTheMainMenu()
	{
		gomokuActivity act = Robolectric.setupActivity(gomokuActivity.class);
		// The cast requires the whole content view to be a single TextView, not a layout holding
		// one.
		TextView logo = (TextView)shadowOf(act).getContentView();
		assertEquals("Omok HD", logo.getText().toString());
		// No activity has started yet, so the move to the menu must be deferred, not done during
		// setup.
		assertEquals(null, shadowOf(act).getNextStartedActivity());

		// Posted tasks run only as this looper time is advanced.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
		assertTrue(act.isFinishing());
		System.out.println("gomokuActivity showed the logo, then started " + next.getComponent().getShortClassName());
	}
}
