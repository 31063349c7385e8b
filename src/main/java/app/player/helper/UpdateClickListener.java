package app.player.helper;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.callavan.friendshipvideostatus.activity.StatusSplashActivity;

import util.LinkOpener;

/**
 * Update button of the splash update dialog: closes the dialog and opens the app link.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final StatusSplashActivity activity;
    public final String appLink;

    public UpdateClickListener(AlertDialog dialog, StatusSplashActivity activity, String appLink) {
        this.dialog = dialog;
        this.activity = activity;
        this.appLink = appLink;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        LinkOpener.open(activity, appLink);
    }
}
