/*
 * Starts the splash activity under Robolectric against AppFlow's fake server and configuration,
 * and checks what it loads into AppConfig.instance and what screen or dialog follows. setUp clears
 * subcategory and statusData before each test, so the online test's non-empty checks pass only
 * once the splash has fetched them. Going offline gives a dialog that cannot be cancelled, and a
 * renamed key or a non-numeric ad count stops the splash before anything loads. A good
 * configuration fills AppConfig with ad settings, URLs on the server's base, twelve videos and the
 * title, then starts home. Some tests pass AppFlow.config pairs of JSON fragments, each second
 * fragment an edited form of the first.
 */
package com.callavan.friendshipvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.callavan.friendshipvideostatus.activity.StatusMainActivity;
import com.callavan.friendshipvideostatus.activity.StatusSplashActivity;

import app.model.VideoListPage;
import app.model.VideoModel;
import java.util.ArrayList;
import util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.server();
        AppFlow.config();
        // Empty values mark "not loaded yet", the state idleUntil waits to leave and assertStopped
        // expects to remain.
        AppConfig.instance.subcategory = "";
        AppConfig.instance.statusData = new VideoListPage("", "", new ArrayList<>());
    }

    @After
    public void tearDown() throws Exception {
        // Calling config() with no pairs again keeps one test's edited configuration out of the
        // next.
        AppFlow.config();
    }

    private StatusSplashActivity splash() {
        return Robolectric.buildActivity(StatusSplashActivity.class).setup().get();
    }

    /** Idles past the splash's two seconds and checks that nothing was loaded or started. */
    private void assertStopped(StatusSplashActivity splash) throws Exception {
        // Sixty rounds of 50 ms give three seconds of looper time, past the splash's two; the 10
        // ms sleep lets work off the main thread run between rounds.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineShowsExitDialogAndSendsNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the splash.
        shadowOf(manager).setActiveNetworkInfo(null);
        StatusSplashActivity splash = splash();
        Dialog dialog = AppFlow.dialog();
        assertTrue(AppFlow.texts(dialog.getWindow().getDecorView()).get(0).startsWith("No Internet Connection"));
        // Because the dialog cannot be cancelled, its OK button is the only way out, and that
        // button finishes the splash.
        assertFalse(shadowOf(dialog).isCancelable());
        assertStopped(splash);
        // statusData still holds the empty list from setUp, so no video list was fetched.
        assertTrue(AppConfig.instance.statusData.videos.isEmpty());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineLoadsConfigurationListAndTitleThenOpensHome() throws Exception {
        StatusSplashActivity splash = splash();
        String base = AppFlow.server.baseUrl();
        // Both fields start empty from setUp, so the wait ends only after the list and the title
        // have both arrived.
        AppFlow.idleUntil(() -> !AppConfig.instance.statusData.videos.isEmpty() && !AppConfig.instance.subcategory.isEmpty());
        assertEquals("interstitial-unit", AppConfig.instance.applovinFull);
        assertEquals(3, AppConfig.instance.interstitialInterval);
        // Each URL the app keeps is the fake server's base plus a path, e.g. base + "/view?id="
        // for view counts.
        assertEquals(base + "/qureka", AppConfig.instance.qureka);
        assertEquals(base + "/view?id=", AppConfig.instance.viewCount);
        assertEquals(base + "/download?id=", AppConfig.instance.download);
        assertEquals("catname=friendship", splash.friendshipCatName);
        // Twelve videos here; the pager and grid adapters in the other tests show thirteen items
        // because of one ad item.
        assertEquals(12, AppConfig.instance.statusData.videos.size());
        VideoModel video = AppConfig.instance.statusData.videos.get(0);
        assertTrue(video.videoFileName.startsWith(base + "/files/videos/") && video.videoFileName.endsWith(".mp4"));
        assertTrue(video.videoImage.startsWith(base + "/files/thumbs/"));
        assertEquals("Friendship Status", AppConfig.instance.subcategory);
        assertEquals(StatusMainActivity.class.getName(), AppFlow.nextIntent(splash).getComponent().getClassName());
    }

    @Test
    public void configurationWithMissingKeyOrNonNumericAdCountStops() throws Exception {
        // Each assertStopped gets a fresh splash, so the renamed key and the bad ad count are
        // tested one at a time.
        AppFlow.config("\"viewCount\"", "\"viewCounter\"");
        assertStopped(splash());
        // "3a" is not a number, so the splash stops just as it does when a key is missing.
        AppFlow.config("\"adCount\": \"3\"", "\"adCount\": \"3a\"");
        assertStopped(splash());
        assertTrue(AppConfig.instance.statusData.videos.isEmpty());
    }

    @Test
    public void flaggedUpdateShowsServerMessageAndOpensAppLink() throws Exception {
        // Two edits: isUpdate becomes true, and a success flag and an updateapp object with the
        // message and link go in ahead of addata.
        AppFlow.config("\"isUpdate\": false", "\"isUpdate\": true", "\"addata\"", "\"success\": \"yes\", \"updateapp\": {\"message\": \"Version 2 is out\", \"app_bundle\": \"https://example.com/app\"}, \"addata\"");
        StatusSplashActivity splash = splash();
        // The dialog appears only after the configuration arrives, so the test waits for it rather
        // than reading it at once.
        AppFlow.idleUntil(() -> AppFlow.dialog() != null);
        Dialog dialog = AppFlow.dialog();
        assertEquals("Version 2 is out", ((TextView) dialog.findViewById(R.id.subMsg)).getText().toString());
        dialog.findViewById(R.id.txtUpdate).performClick();
        Intent intent = AppFlow.nextIntent(splash);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/app", intent.getDataString());
        // Opening the link queues nothing else, so home is not started while the update is
        // pending.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
