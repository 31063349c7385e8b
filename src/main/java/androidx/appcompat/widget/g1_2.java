package androidx.appcompat.widget;

import com.callavan.friendshipvideostatus.activity.StatusMainActivity;

/**
 * Posted from onCreate, so the drawer toggle syncs with the drawer once the layout is restored.
 */
public final class g1_2 implements Runnable {
    public final StatusMainActivity activity;

    public g1_2(StatusMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.drawerToggle.syncState();
    }
}
