/*
 * Handles the buttons of two alert dialogs: one closes the splash dialog and ends the task, the
 * other records the disclaimer as accepted and closes the main screen's dialog. Which one runs is
 * fixed by the constructor used, through the action field.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.callavan.friendshipvideostatus.activity.StatusMainActivity;
import com.callavan.friendshipvideostatus.activity.StatusSplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 1 for the splash dialog, 0 for the disclaimer; onClick treats any nonzero value as the
     * splash case.
     */
    public final int action;
    public final AlertDialog alertDialog;
    /**
     * Held as Object and cast in onClick to the activity type that matches action, so each
     * constructor must keep setting its own action value.
     */
    public final Object activity;

    public DialogClickListener(AlertDialog alertDialog, StatusSplashActivity activity) {
        this.action = 1;
        this.alertDialog = alertDialog;
        this.activity = activity;
    }

    public DialogClickListener(StatusMainActivity activity, AlertDialog alertDialog) {
        this.action = 0;
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            // Closes the splash dialog and leaves the app
            AlertDialog dialog = this.alertDialog;
            StatusSplashActivity statusSplashActivity = (StatusSplashActivity) this.activity;
            // The constructors store their arguments unchecked, so a null dialog or activity is
            // caught only here, when the button is clicked.
            Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
            Intrinsics.checkNotNullParameter(statusSplashActivity, "this$0");
            dialog.dismiss();
            statusSplashActivity.finishAndRemoveTask();
        } else {
            // Remembers that the disclaimer was accepted
            StatusMainActivity statusMainActivity = (StatusMainActivity) this.activity;
            AlertDialog dialog = this.alertDialog;
            Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
            Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
            // apply writes to disk in the background, but the in-memory
            // value is updated at once, so a read right after sees true.
            SharedPreferences.Editor edit = statusMainActivity.getSharedPreferences("Disclaimer", Context.MODE_PRIVATE).edit();
            edit.putBoolean("isDone", true);
            edit.apply();
            dialog.dismiss();
        }
    }
}
