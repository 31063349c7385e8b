package com.callavan.friendshipvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.callavan.friendshipvideostatus.activity.StatusMainActivity;
import com.callavan.friendshipvideostatus.activity.StatusSplashActivity;

import contentserver.ContentServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOnlineEndsOnHomeWithServerVideos() throws Exception {
        ContentServer server = new ContentServer(new File("stubs/server/data"));
        server.start(0);
        System.setProperty("status.config.url", server.configUrl());
        Activity splash = Robolectric.buildActivity(StatusSplashActivity.class).setup().get();
        Intent next = null;
        long end = System.currentTimeMillis() + 20000;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(StatusMainActivity.class.getName(), next.getComponent().getClassName());
        StatusMainActivity main = Robolectric.buildActivity(StatusMainActivity.class, next).setup().get();
        RecyclerView list = main.rcvfriendshipListContainer;
        assertEquals(6, list.getAdapter().getItemCount());
        server.stop();
    }
}
