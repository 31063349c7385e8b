/*
 * Checks that the launcher, with the content server reachable, ends on the home screen with six
 * videos from that server in its friendship preview.
 */
package com.callavan.friendshipvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.callavan.friendshipvideostatus.activity.StatusMainActivity;

import app.player.helper.SecondaryListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOnlineEndsOnHomeWithServerVideos() throws Exception {
        StatusMainActivity home = AppFlow.home();
        RecyclerView preview = home.rcvfriendshipListContainer;
        SecondaryListAdapter adapter = (SecondaryListAdapter) preview.getAdapter();
        assertEquals(6, adapter.getItemCount());
        // The thumbnail URLs start with the local server's base URL and /files/thumbs/, so the
        // preview was built from this server's configuration.
        assertTrue(adapter.items.get(0).videoImage.startsWith(AppFlow.server.baseUrl() + "/files/thumbs/"));
    }
}
