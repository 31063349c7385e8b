/*
 * Opens the full video grid through home's tile at position 5, closing the promo that tap shows,
 * and checks its layout and how a tap reaches the player. The first test checks the grid's
 * thirteen items over twelve videos: position 8 is the only item of view type 1 and the only one
 * spanning two columns. The second test taps position 9, past that item, and goes through the
 * promo: its image opens the qureka URL and a back press hides it. The player then starts on
 * position 9 with isFrom "friendship" and the same video. A later tap at 0 opens the player with
 * no promo.
 */
package com.callavan.friendshipvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callavan.friendshipvideostatus.activity.StatusMainActivity;
import com.callavan.friendshipvideostatus.activity.StatusVideoListActivity;
import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import app.player.helper.VideoListAdapter;
import util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /** Home, its "more" tile (the first tap shows the promo, closed here), then the list. */
    static StatusVideoListActivity videoList() throws Exception {
        StatusMainActivity home = AppFlow.home();
        HomeTest.tap(home.rcvfriendshipListContainer, 5);
        home.ivClose.performClick();
        return AppFlow.next(home, StatusVideoListActivity.class);
    }

    @Test
    public void gridShowsAllVideosWithFullWidthAdAfterEight() throws Exception {
        StatusVideoListActivity list = videoList();
        RecyclerView grid = list.findViewById(R.id.recycler_view);
        VideoListAdapter adapter = (VideoListAdapter) grid.getAdapter();
        assertEquals(13, adapter.getItemCount());
        assertEquals(12, AppConfig.instance.statusData.videos.size());
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        for (int i = 0; i < 13; i++) {
            // For example, i = 8 gives type 1 with span 2, while i = 7 or 9 gives type 0 with span
            // 1.
            assertEquals(i == 8 ? 1 : 0, adapter.getItemViewType(i));
            assertEquals(i == 8 ? 2 : 1, layout.getSpanSizeLookup().getSpanSize(i));
        }
    }

    @Test
    public void tapPastTheAdOpensThatVideoInPlayerThroughTheGate() throws Exception {
        StatusVideoListActivity list = videoList();
        RecyclerView grid = list.findViewById(R.id.recycler_view);
        // The player's item at 9 must match this one, so the grid and the pager share the same
        // order, ad slot included.
        String tapped = ((VideoListAdapter) grid.getAdapter()).items.get(9).videoId;
        HomeTest.tap(grid, 9);
        assertEquals(View.VISIBLE, list.promoLayout.getVisibility());
        list.ivImageContainer.performClick();
        assertEquals(AppConfig.instance.qureka, shadowOf(list).getNextStartedActivity().getDataString());
        // Back closes the promo instead of finishing the list, and only then is the player
        // started.
        list.onBackPressed();
        assertEquals(View.GONE, list.promoLayout.getVisibility());
        StatusVideoPlayer player = AppFlow.next(list, StatusVideoPlayer.class);
        assertEquals(9, player.getIntent().getIntExtra("position", -1));
        assertEquals("friendship", player.getIntent().getStringExtra("isFrom"));
        assertEquals(tapped, player.adapter.items.get(9).videoId);

        // This second tap shows no promo and starts the player directly with position 0.
        HomeTest.tap(grid, 0);
        assertEquals(View.GONE, list.promoLayout.getVisibility());
        assertEquals(0, shadowOf(list).getNextStartedActivity().getIntExtra("position", -1));
        list.findViewById(R.id.ivBack).performClick();
        assertTrue(list.isFinishing());
    }
}
