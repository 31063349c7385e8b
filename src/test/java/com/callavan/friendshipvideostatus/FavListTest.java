/*
 * Checks the favourites and downloads list screen, opened directly with the isFrom extra set to
 * fav or download. Favourites come from rows written by HomeTest.favourites, and downloads from
 * files placed in the emptied download folder. Both lists are read through the screen's
 * VideoListAdapter. A tap shows the promo, and closing the promo or pressing back starts the
 * player with the same isFrom.
 */
package com.callavan.friendshipvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callavan.friendshipvideostatus.activity.StatusFavListActivity;
import com.callavan.friendshipvideostatus.activity.StatusMainActivity;
import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import app.player.helper.VideoListAdapter;
import util.AppConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavListTest {
    static StatusFavListActivity open(StatusMainActivity home, String isFrom) throws Exception {
        Intent intent = new Intent(home, StatusFavListActivity.class).putExtra("isFrom", isFrom);
        return Robolectric.buildActivity(StatusFavListActivity.class, intent).setup().get();
    }

    static VideoListAdapter adapter(StatusFavListActivity list) {
        return (VideoListAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
    }

    @Test
    public void favouritesListOpensPlayerAtTappedPositionThroughGate() throws Exception {
        StatusMainActivity home = AppFlow.home();
        // Writes the first three server videos as favourite rows before the list screen reads
        // them.
        HomeTest.favourites(3);
        StatusFavListActivity list = open(home, "fav");
        assertEquals("Favourites", ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(3, adapter(list).getItemCount());
        // Favourites keep the server order, so row 2 holds the third server video.
        assertEquals(AppConfig.instance.statusData.videos.get(2).videoId, adapter(list).items.get(2).videoId);
        HomeTest.tap(list.findViewById(R.id.recycler_view), 2);
        // The tap shows the promo layout first; the player intent comes only after ivClose hides
        // it.
        assertEquals(View.VISIBLE, list.promoLayout.getVisibility());
        list.ivClose.performClick();
        assertEquals(View.GONE, list.promoLayout.getVisibility());
        StatusVideoPlayer player = AppFlow.next(list, StatusVideoPlayer.class);
        assertEquals("fav", player.getIntent().getStringExtra("isFrom"));
        assertEquals(AppConfig.instance.statusData.videos.get(2).videoId, player.adapter.items.get(2).videoId);
        list.findViewById(R.id.ivBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void downloadsListShowsSavedFilesAndHandsThemToPlayer() throws Exception {
        StatusMainActivity home = AppFlow.home();
        File folder = AppFlow.downloads();
        // notes.txt is there so that the count of 2 shows files other than the .mp4 ones are left
        // out.
        Files.write(new File(folder, "FriendshipStatus_4.mp4").toPath(), new byte[]{1});
        Files.write(new File(folder, "FriendshipStatus_7.mp4").toPath(), new byte[]{2});
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{3});
        StatusFavListActivity list = open(home, "download");
        assertEquals("Downloads", ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(2, adapter(list).getItemCount());
        // Entries hold full file paths, and FriendshipStatus_7 is expected at index 1, after
        // FriendshipStatus_4.
        assertEquals(new File(folder, "FriendshipStatus_7.mp4").getPath(), AppConfig.instance.downloadItems.get(1).videoFileName);
        HomeTest.tap(list.findViewById(R.id.recycler_view), 1);
        // Back on the shown promo closes it and lets the player start, as ivClose does in the
        // favourites test.
        list.onBackPressed();
        StatusVideoPlayer player = AppFlow.next(list, StatusVideoPlayer.class);
        assertEquals("download", player.getIntent().getStringExtra("isFrom"));
        assertEquals(AppConfig.instance.downloadItems.get(1).videoFileName, player.adapter.items.get(1).videoFileName);
    }

    @Test
    public void emptyListsShowEmptyScreens() throws Exception {
        StatusMainActivity home = AppFlow.home();
        // downloads() empties the folder, and this test writes no favourite rows, so both lists
        // open with zero items.
        AppFlow.downloads();
        assertEquals(0, adapter(open(home, "fav")).getItemCount());
        assertEquals(0, adapter(open(home, "download")).getItemCount());
    }
}
