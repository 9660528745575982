/*
 * Launches MainActivity under Robolectric on simulated API 25 and checks that its bridge's web
 * view last loaded the local app address.
 */
package com.talrivan.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 25)
public class MainActivityTest {
    @Test
    public void launchLoadsTheWebApp() {
        // setupActivity runs create, start and resume, so loading has already happened before the
        // assertion.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The shadow records the last URL requested without fetching it.
        assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }
}
