/*
 * Drives the app from home into the video pager and checks playback, view counting and favourites
 * there. The player() helper taps a preview on home, closes the promo that the tap shows and picks
 * up the started StatusVideoPlayer. It then waits until MediaRegistry.mediaMap holds an entry for
 * that position whose k() is true; page() reaches a page's view holder through the pager's
 * RecyclerView. The first test checks the pager's size and layout and the view count, both on
 * AppFlow.server and on the page. It then checks how scrolling, pause, resume, rebinding and
 * destroy change the registry's entries. The second test clicks the heart twice, checking the
 * favourites store and home's favourites row after each.
 */
package com.callavan.friendshipvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.callavan.friendshipvideostatus.activity.StatusMainActivity;
import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import app.model.VideoModel;
import app.player.helper.MediaRegistry;
import app.player.helper.VideoAdapter;
import q3.h1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /** Home, a tap on the preview video at position (the first tap shows the promo, closed here), then the player. */
    static StatusVideoPlayer player(StatusMainActivity home, int position) throws Exception {
        HomeTest.tap(home.rcvfriendshipListContainer, position);
        home.ivClose.performClick();
        StatusVideoPlayer player = AppFlow.next(home, StatusVideoPlayer.class);
        // The null check must come first: until the page is bound, get gives null and calling k()
        // on it would throw.
        AppFlow.idleUntil(() -> MediaRegistry.mediaMap.get(position) != null && MediaRegistry.mediaMap.get(position).k());
        return player;
    }

    static VideoAdapter.PageViewHolder page(StatusVideoPlayer player, int position) {
        return (VideoAdapter.PageViewHolder) player.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    @Test
    public void pagesPlayOneAtATimeAndCountViews() throws Exception {
        StatusMainActivity home = AppFlow.home();
        StatusVideoPlayer player = player(home, 2);
        RecyclerView pages = player.getRecyclerView();
        // Thirteen items for twelve listed videos; the extra one is the item of view type 1 at
        // position 8.
        assertEquals(13, pages.getAdapter().getItemCount());
        assertEquals(1, pages.getAdapter().getItemViewType(8));
        // The pager opens on the tapped position, 2, and each page is as tall as the pager itself.
        assertEquals(2, ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(pages.getHeight(), page(player, 2).itemView.getHeight());

        VideoModel video = player.adapter.items.get(2);
        // Waiting on both the server's count and the page's text keeps the check from landing
        // between the request and the label update.
        AppFlow.idleUntil(() -> AppFlow.server.views(video.videoId) == 1 && "1".equals(page(player, 2).binding.viewCount.getText().toString()));
        assertEquals(View.GONE, page(player, 2).binding.thumbnail.getVisibility());
        assertEquals(View.GONE, page(player, 2).binding.progressBar.getVisibility());

        // The reference is kept before scrolling so the old entry can still be checked after
        // position 3 gets its own.
        h1_2 first = MediaRegistry.mediaMap.get(2);
        pages.scrollToPosition(3);
        AppFlow.idleUntil(() -> MediaRegistry.mediaMap.get(3) != null && MediaRegistry.mediaMap.get(3).k());
        // Only one page plays at a time: once position 3's entry reports k(), the earlier one
        // reports false.
        assertFalse(first.k());
        AppFlow.idleUntil(() -> AppFlow.server.views(player.adapter.items.get(3).videoId) == 1);

        h1_2 current = MediaRegistry.mediaMap.get(3);
        // Pause turns k() off for the current entry, and resume turns it back on for that same
        // object, not a new one.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        AppFlow.idleUntil(() -> !current.k());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(player);
        AppFlow.idleUntil(current::k);
        // A rebind gives the page a new player and releases the one it replaces.
        pages.getAdapter().notifyItemChanged(3);
        // This compares by identity: the entry for position 3 must be a new object, not the paused
        // and resumed one.
        AppFlow.idleUntil(() -> MediaRegistry.mediaMap.get(3) != current);
        assertEquals(-9223372036854775807L, current.getDuration());
        player.findViewById(R.id.ivBack).performClick();
        assertTrue(player.isFinishing());
        // Finishing alone does not run onDestroy under Robolectric, so the test calls it before
        // checking the remaining entry.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(player);
        assertFalse(current.k());
        assertEquals(-9223372036854775807L, first.getDuration());
    }

    @Test
    public void heartAddsAndRemovesFavouriteShownOnHomeOnReturn() throws Exception {
        StatusMainActivity home = AppFlow.home();
        StatusVideoPlayer player = player(home, 1);
        // The same heart view is clicked twice: the first click adds this video, the second
        // removes it.
        View heart = PlayerTest.page(player, 1).binding.ivFav;
        heart.performClick();
        assertEquals(player.adapter.items.get(1).videoId, player.dbHelper.getFavourites().get(0).videoId);
        // Home is resumed by hand so it reads the favourites again; the row then shows with
        // exactly one item.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals(View.VISIBLE, home.FavContainer.getVisibility());
        assertEquals(1, home.rccvFavListContainer.getAdapter().getItemCount());

        heart.performClick();
        // The store is empty after one removal, so the first click added exactly one entry.
        assertTrue(player.dbHelper.getFavourites().isEmpty());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals(View.GONE, home.FavContainer.getVisibility());
    }
}
