/*
 * Checks the home screen reached from the launcher: the title, the disclaimer dialog, the storage
 * permission request, the favourites preview read from the database, the promo shown on some
 * preview taps, and the exit dialog. favourites writes rows straight into FavVideoTable, as the
 * player's heart does. tap scrolls a recycler view, runs the looper and clicks the bound holder.
 * FavListTest and PlayerDownloadTest reuse both helpers.
 */
package com.callavan.friendshipvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.callavan.friendshipvideostatus.activity.StatusFavListActivity;
import com.callavan.friendshipvideostatus.activity.StatusMainActivity;
import com.callavan.friendshipvideostatus.activity.StatusVideoListActivity;
import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import app.model.VideoModel;
import util.AppConfig;
import util.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Stores the first count server videos as favourites, as the player's heart does. */
    static void favourites(int count) {
        // Rows go through DbHelper's writable database into FavVideoTable, where the home preview
        // and the favourites list read them; subList throws if count exceeds the number of server
        // videos.
        SQLiteDatabase db = new DbHelper(org.robolectric.RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (VideoModel video : AppConfig.instance.statusData.videos.subList(0, count)) {
            ContentValues values = new ContentValues();
            values.put("video_title", video.videoTitle);
            values.put("videoFileName", video.videoFileName);
            values.put("videoImage", video.videoImage);
            values.put("video_id", video.videoId);
            db.insert("FavVideoTable", null, values);
        }
        db.close();
    }

    static void tap(RecyclerView list, int position) {
        // Scrolling first and then idling the looper lays out the holder for position. If it is
        // still unbound, findViewHolderForAdapterPosition returns null and the click throws.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void titleAndDisclaimerUntilAccepted() throws Exception {
        StatusMainActivity home = AppFlow.home();
        assertEquals("Friendship Status", ((TextView) home.findViewById(R.id.txtTitle)).getText().toString());
        // Accepting the disclaimer hides it, and a second home screen built afterwards shows none,
        // so acceptance is remembered across activities.
        AppFlow.dialog().findViewById(R.id.btn_ok).performClick();
        assertNull(AppFlow.dialog());
        StatusMainActivity again = Robolectric.buildActivity(StatusMainActivity.class).setup().get();
        assertNull(AppFlow.dialog());
        again.finish();
    }

    @Test
    public void deniedStorageIsAskedOnceNotOnEveryResume() throws Exception {
        AppFlow.home();
        // Only the write permission is denied; the home screen built next asks for storage with
        // request code 11.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StatusMainActivity home = Robolectric.buildActivity(StatusMainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(11, asked.requestCode);
        // The permission dialog pauses the screen, and its denial resumes it.
        home.onRequestPermissionsResult(11, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // assertSame shows that the request recorded at creation is still the last one, so the
        // resume after the denial asked for nothing again.
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void favouritesPreviewFromDatabaseOnResumeHiddenWhenNone() throws Exception {
        StatusMainActivity home = AppFlow.home();
        // With no favourite rows yet, the favourites preview stays hidden.
        assertEquals(View.GONE, home.FavContainer.getVisibility());
        favourites(7);
        // Building a new home screen runs its resume, which reads the seven rows: the preview
        // shows 6 of them while AppConfig.instance.favourites holds all 7.
        StatusMainActivity resumed = Robolectric.buildActivity(StatusMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, resumed.FavContainer.getVisibility());
        assertEquals(6, resumed.rccvFavListContainer.getAdapter().getItemCount());
        assertEquals(7, AppConfig.instance.favourites.size());
    }

    @Test
    public void dueTapShowsHousePromoWhoseCloseContinuesToPlayer() throws Exception {
        StatusMainActivity home = AppFlow.home();
        RelativeLayout promo = home.interstitialLayout;
        // The tap at position 2 is a due tap: the promo layout and its image show, and no activity
        // starts while the promo is up.
        tap(home.rcvfriendshipListContainer, 2);
        assertEquals(View.VISIBLE, promo.getVisibility());
        assertNotNull(home.ivImageContainer.getDrawable());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Clicking the promo image starts a view intent for the configured promo link.
        home.ivImageContainer.performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(AppConfig.instance.qureka, link.getDataString());

        // Closing the promo carries on with the pending tap, and the player starts at position 2
        // with isFrom friendship.
        home.ivClose.performClick();
        assertEquals(View.GONE, promo.getVisibility());
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(StatusVideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("position", -1));
        assertEquals("friendship", player.getStringExtra("isFrom"));
    }

    @Test
    public void tapsBetweenPromosNavigateAtOnceAndBackClosesPromo() throws Exception {
        StatusMainActivity home = AppFlow.home();
        // Back after the tap at position 0 leaves the promo hidden and the player started.
        tap(home.rcvfriendshipListContainer, 0);
        home.onBackPressed();
        assertEquals(View.GONE, home.interstitialLayout.getVisibility());
        assertEquals(StatusVideoPlayer.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Tile 5, the last of the six preview tiles, starts StatusVideoListActivity at once, and
        // the exit dialog does not show.
        tap(home.rcvfriendshipListContainer, 5);
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(StatusVideoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("friendship", list.getStringExtra("isFrom"));
        assertFalse(home.exitDialog.isShowing());

        // Six favourite rows fill the favourites preview, and pausing then resuming makes the
        // screen read them.
        favourites(6);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // The last favourites tile, at position 5, opens the favourites list screen. The tile at 1
        // shows the promo, and closing it starts the player at position 1 with isFrom fav.
        tap(home.rccvFavListContainer, 5);
        Intent favList = shadowOf(home).getNextStartedActivity();
        assertEquals(StatusFavListActivity.class.getName(), favList.getComponent().getClassName());
        assertEquals("fav", favList.getStringExtra("isFrom"));
        tap(home.rccvFavListContainer, 1);
        assertEquals(View.VISIBLE, home.interstitialLayout.getVisibility());
        home.ivClose.performClick();
        Intent fav = shadowOf(home).getNextStartedActivity();
        assertEquals("fav", fav.getStringExtra("isFrom"));
        assertEquals(1, fav.getIntExtra("position", -1));
    }

    @Test
    public void backShowsExitDialogWhoseButtonsRateAndExit() throws Exception {
        StatusMainActivity home = AppFlow.home();
        // Back with no promo shown opens the exit dialog. Rate us dismisses it and opens the store
        // page, and a second back followed by Exit finishes the activity.
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        home.exitDialog.findViewById(R.id.tvRateUs).performClick();
        assertFalse(home.exitDialog.isShowing());
        assertEquals("market://details?id=com.callavan.friendshipvideostatus", shadowOf(home).getNextStartedActivity().getDataString());
        home.onBackPressed();
        home.exitDialog.findViewById(R.id.tvExit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void adContainersStayEmptyWhenMaxDoesNotFill() throws Exception {
        StatusMainActivity home = AppFlow.home();
        // Idling the looper lets ad loading report back; with no fill, every container checked
        // keeps zero children.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((RelativeLayout) home.findViewById(R.id.bannerAdContainer)).getChildCount());
        assertEquals(0, ((RelativeLayout) home.findViewById(R.id.nativeAdContainer)).getChildCount());
        home.onBackPressed();
        assertEquals(0, ((RelativeLayout) home.exitDialog.findViewById(R.id.nativeAdContainer)).getChildCount());
    }
}
