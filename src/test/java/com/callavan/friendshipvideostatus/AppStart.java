package com.callavan.friendshipvideostatus;

import com.callavan.friendshipvideostatus.activity.StatusMainActivity;
import com.callavan.friendshipvideostatus.activity.StatusSplashActivity;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app from its launcher against the content server on this machine,
 * printing each screen reached and saving it as a PNG under target/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("content server: " + AppFlow.server().baseUrl());
        StatusSplashActivity splash = Robolectric.buildActivity(StatusSplashActivity.class).setup().get();
        AppFlow.show("1-splash", splash);
        StatusMainActivity home = AppFlow.next(splash, StatusMainActivity.class);
        // The preview thumbnails come from the server through Glide.
        AppFlow.idleUntil(() -> ((ImageView) home.rcvfriendshipListContainer.getChildAt(0).findViewById(R.id.ivThumb)).getDrawable() != null);
        AppFlow.show("2-home", home);
    }
}
