/*
 * Checks the home screen's navigation drawer against the local content server: the intent each
 * entry starts, the more-apps fallback from store search to web search, and the rate entry when
 * offline. Every test starts from AppFlow.home(), so the app has loaded its configuration. Each
 * check then goes through pick, which opens the drawer, clicks one entry and reads what the shadow
 * activity recorded as started.
 */
package com.callavan.friendshipvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Gravity;

import com.callavan.friendshipvideostatus.activity.StatusFavListActivity;
import com.callavan.friendshipvideostatus.activity.StatusMainActivity;

import util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /** Opens the drawer with the menu icon, picks an entry and returns what it started. */
    private static Intent pick(StatusMainActivity home, int entry) {
        // frames runs a second of looper time and draws the screen, so the open animation has
        // finished before isDrawerOpen is checked.
        home.menuIcon.performClick();
        AppFlow.frames(home);
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
        home.findViewById(entry).performClick();
        AppFlow.frames(home);
        // The promo entry, like the promo image, opens its link without closing the drawer.
        assertEquals(entry == R.id.ll_Qureka, home.drawerLayout.isDrawerOpen(Gravity.START));
        // getNextStartedActivity takes the intent off the shadow's queue, so each pick sees only
        // its own entry's intent, and null when nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreensAndLinks() throws Exception {
        StatusMainActivity home = AppFlow.home();
        Intent fav = pick(home, R.id.ll_favourite);
        assertEquals(StatusFavListActivity.class.getName(), fav.getComponent().getClassName());
        assertEquals("fav", fav.getStringExtra("isFrom"));
        assertEquals("download", pick(home, R.id.ll_downloads).getStringExtra("isFrom"));
        assertEquals("https://developer.example/friendship-video-status/", pick(home, R.id.ll_privacy).getDataString());
        assertEquals("market://details?id=com.callavan.friendshipvideostatus", pick(home, R.id.ll_rateus).getDataString());
        Intent share = pick(home, R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The shared text sits on the intent wrapped inside the chooser, not on the chooser
        // itself.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Download Friendship Video Status App at: https://play.google.com/store/apps/details?id=com.callavan.friendshipvideostatus", text.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(AppConfig.instance.qureka, pick(home, R.id.ll_Qureka).getDataString());
    }

    @Test
    public void moreAppsFallsBackToWebSearchWithoutStore() throws Exception {
        StatusMainActivity home = AppFlow.home();
        // checkActivities(true) makes startActivity fail for intents that nothing resolves. The
        // app therefore sees only what is registered here: first the web search alone, then the
        // store search as well.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/search?q=pub:Example Developer"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertEquals(web.getDataString(), pick(home, R.id.ll_moreApps).getDataString());

        // Once the market: search also resolves, the entry picks it over the web search.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Developer"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        assertEquals(store.getDataString(), pick(home, R.id.ll_moreApps).getDataString());
    }

    @Test
    public void rateOfflineOnlyToasts() throws Exception {
        StatusMainActivity home = AppFlow.home();
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the rate entry starts nothing and only shows a toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNull(pick(home, R.id.ll_rateus));
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
