package app.callbacks;

import com.callavan.friendshipvideostatus.activity.StatusMainActivity;

/**
 * Posted from onCreate, so the drawer toggle syncs with the drawer once the layout is restored.
 */
public final class DrawerSyncRunnable implements Runnable {
    public final StatusMainActivity activity;

    public DrawerSyncRunnable(StatusMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.drawerToggle.syncState();
    }
}
