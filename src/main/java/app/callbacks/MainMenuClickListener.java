/*
 * Routes each click on the main screen to one of twelve behaviours chosen by the action number
 * given at construction: opening the navigation drawer, the exit dialog's rate and exit buttons,
 * opening StatusFavListActivity in two modes, a web page, store pages, a share sheet, the
 * configured promo link, and hiding the interstitial layout. Drawer items close the drawer before
 * launching anything. Store links try the market scheme first and fall back to a web address when
 * no app handles it.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.callavan.friendshipvideostatus.R;
import com.callavan.friendshipvideostatus.activity.StatusFavListActivity;
import com.callavan.friendshipvideostatus.activity.StatusMainActivity;

import util.AppConfig;
import util.LinkOpener;
import util.NetworkCheck;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * 0 to 10 select the matching case; any other value, including negatives, runs the default
     * branch that hides the interstitial layout.
     */
    public final int action;
    public final StatusMainActivity activity;

    public MainMenuClickListener(StatusMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The view argument is never read; the result depends only on action and the activity's
     * fields.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // An unset drawerLayout makes throwUninitializedPropertyAccessException throw, so the
            // throw null after it is never reached; the same guard repeats in every drawer case
            // below.
            case 0: {
                // Opens the navigation drawer
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                DrawerLayout drawerLayout = statusMainActivity.drawerLayout;
                if (drawerLayout != null) {
                    // GravityCompat.START opens the drawer from the start edge and
                    // follows right-to-left layouts.
                    drawerLayout.openDrawer(GravityCompat.START);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            }
            // The exit dialog is dismissed before the store is opened, so it is already gone
            // whichever launch succeeds.
            case 1: {
                // Rate button of the exit dialog
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                AlertDialog dialog = statusMainActivity.exitDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                try {
                    // For package com.x this opens the market scheme URI ending in
                    // details?id=com.x; with no handler for that scheme ActivityNotFoundException
                    // is thrown and the web store page for the same id is opened instead.
                    statusMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", statusMainActivity.getPackageName()))));
                    return;
                } catch (ActivityNotFoundException unused) {
                    // No try surrounds this second launch, so an ActivityNotFoundException here
                    // propagates out of onClick.
                    statusMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", statusMainActivity.getPackageName()))));
                    return;
                }
            }
            // checkNotNull throws NullPointerException if exitDialog was never set; otherwise the
            // dialog is dismissed before the task is finished and removed from the recent tasks
            // list.
            case 2: {
                // Exit button of the exit dialog
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                AlertDialog dialog = statusMainActivity.exitDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                statusMainActivity.finishAndRemoveTask();
                return;
            }
            // Closes the drawer and opens StatusFavListActivity with isFrom set to "fav"; case 4
            // passes "download" instead, so that extra is the only difference between the two
            // launches.
            case 3: {
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                DrawerLayout drawerLayout = statusMainActivity.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    statusMainActivity.startActivity(new Intent(statusMainActivity, StatusFavListActivity.class).putExtra("isFrom", "fav"));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            case 4: {
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                DrawerLayout drawerLayout = statusMainActivity.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    statusMainActivity.startActivity(new Intent(statusMainActivity, StatusFavListActivity.class).putExtra("isFrom", "download"));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            // Opens a fixed web page with no catch, so a device without a handler throws
            // ActivityNotFoundException out of onClick.
            case 5: {
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                DrawerLayout drawerLayout = statusMainActivity.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    statusMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/friendship-video-status/")));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            // Unlike case 1, this rate path checks connectivity first, and its web fallback uses
            // plain http rather than https.
            case 6: {
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                DrawerLayout drawerLayout = statusMainActivity.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    // When this check fails, the drawer is already closed and only a short toast
                    // is shown. The store is not opened.
                    if (!NetworkCheck.isConnected(statusMainActivity)) {
                        Toast.makeText(statusMainActivity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", statusMainActivity.getPackageName())));
                    try {
                        statusMainActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        statusMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", statusMainActivity.getPackageName()))));
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            }
            // Shares a text line built from the app_name string and the package id; for name X and
            // package com.x it reads "Download X App at: " followed by the store web address
            // ending in id=com.x.
            case 7: {
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                DrawerLayout drawerLayout = statusMainActivity.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "Download " + statusMainActivity.getResources().getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + statusMainActivity.getPackageName());
                    intent.setType("text/plain");
                    // createChooser shows the share picker every time instead of letting a default
                    // app take the text.
                    statusMainActivity.startActivity(Intent.createChooser(intent, "Share with.."));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            // Searches the store for the publisher's apps, trying the market scheme before the web
            // search page, like the rate paths.
            case 8: {
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                DrawerLayout drawerLayout = statusMainActivity.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    // The space in the query is left unencoded in both URIs.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Developer"));
                    try {
                        statusMainActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        statusMainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/search?q=pub:Example Developer")));
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            }
            // Cases 9 and 10 do the same thing: open the promo link held in
            // AppConfig.instance.qureka at click time.
            case 9: {
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                LinkOpener.open(statusMainActivity, AppConfig.instance.qureka);
                return;
            }
            case 10: {
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                LinkOpener.open(statusMainActivity, AppConfig.instance.qureka);
                return;
            }
            // Reached for any action outside 0 to 10; throws NullPointerException if
            // interstitialLayout is null, before navigateToTarget can run.
            default: {
                StatusMainActivity statusMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusMainActivity, "this$0");
                RelativeLayout relativeLayout = statusMainActivity.interstitialLayout;
                Intrinsics.checkNotNull(relativeLayout);
                // navigateToTarget runs after the layout is hidden.
                relativeLayout.setVisibility(View.GONE);
                statusMainActivity.navigateToTarget();
                return;
            }
        }
    }
}
