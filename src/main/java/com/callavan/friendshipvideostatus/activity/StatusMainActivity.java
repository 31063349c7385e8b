/*
 * Main screen that lists up to five status videos from AppConfig.instance.statusData and up to
 * five favourites from DbHelper, and sends each tap through an ad gate before opening the next
 * screen. Each click callback stores selectedPosition and actionType, then calls
 * performActionAfterAd. That method counts taps in adCount and either shows a MAX interstitial,
 * shows a bundled promo image overlay or calls navigateToTarget at once. After an ad or overlay,
 * navigation resumes from onAdHidden, onAdDisplayFailed or onBackPressed, which read the same two
 * fields. onResume asks for storage permission, prepares the download folder and reloads
 * favourites.
 */
package com.callavan.friendshipvideostatus.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callavan.friendshipvideostatus.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.callbacks.DialogClickListener;
import app.callbacks.DrawerSyncRunnable;
import app.callbacks.MainMenuClickListener;
import app.player.helper.MainListAdapter;
import app.player.helper.SecondaryListAdapter;

import util.AppConfig;
import util.BannerAdLoader;
import util.DbHelper;
import util.NativeAdLoader;
import util.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public final class StatusMainActivity extends AppCompatActivity implements SecondaryListAdapter.SecondaryItemListener, MainListAdapter.MainItemListener {
    public ActionBarDrawerToggle drawerToggle;
    public ImageView menuIcon;
    public DrawerLayout drawerLayout;
    public AlertDialog exitDialog;
    /**
     * Start of the window of list entries shown on this screen; both lists take indices
     * DEFAULT_INDEX through DEFAULT_INDEX + 4.
     */
    public static final int DEFAULT_INDEX = 0;
    public File downloadDir;
    /**
     * Set once storage has been asked for. The request pauses and resumes this screen, so asking
     * again on each resume would never end while the user denies it.
     */
    public boolean permissionRequested;
    public RecyclerView rcvfriendshipListContainer;
    public RecyclerView rccvFavListContainer;
    public ConstraintLayout friendshipStatusContainer;
    public ConstraintLayout FavContainer;
    /**
     * Position reported by the last click callback, -1 until the first click; navigateToTarget
     * passes it on as the "position" extra only when actionType is 1 or 3.
     */
    public int selectedPosition = -1;
    /**
     * Set by each click callback before performActionAfterAd runs; the initial 0 matches no case
     * in navigateToTarget, so navigating before any click starts nothing.
     */
    public int actionType;
    public LinearLayout ll_favourite;
    public LinearLayout ll_downloads;
    public LinearLayout ll_privacy;
    public LinearLayout ll_rateus;
    public LinearLayout ll_share;
    public LinearLayout ll_moreApps;
    public LinearLayout ll_Qureka;
    public DbHelper dbHelper;

    /**
     * Replaced by a new instance on every loadMaxInterstitial call; while it is null or not ready,
     * performActionAfterAd falls back to the promo image overlay.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * Taps counted since the last ad slot, compared against
     * AppConfig.instance.interstitialInterval and reset to 0 each time a slot is reached.
     */
    public int adCount;
    public RelativeLayout interstitialLayout;
    public ImageView ivImageContainer, ivClose;
    /**
     * Creates a fresh interstitial, attaches the listener and starts loading. Loading is
     * asynchronous, so isReady can still be false when the next ad slot comes. Any exception is
     * only logged, so callers never see a failure.
     */
    public final void loadMaxInterstitial() {
        try {

            interstitialAd = new MaxInterstitialAd(AppConfig.instance.applovinFull, this);

            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e("zzzz", "onAdLoaded: ");

                }

                @Override
                public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                    Log.e("zzzz", "onAdLoadFailed: " + error.getMessage());
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Log.e("zzzz", "onAdDisplayed: ");
                }

                // Closing a shown ad, or its failing to show, is what continues the pending
                // navigation. The other callbacks never navigate.
                @Override
                public void onAdHidden(MaxAd ad) {
                    Log.e("zzzz", "onAdHidden: ");
                    navigateToTarget();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.e("zzzz", "onAdDisplayFailed: " + error.getMessage());
                    navigateToTarget();
                }
            });
            interstitialAd.loadAd();
        } catch (Exception exception) {
            Log.e("zzzz", "loadMaxInterstitial: " + exception.getMessage());
        }


    }

    /**
     * Called by all four click callbacks. Trace with interstitialInterval 5: onCreate sets adCount
     * to 4, so the first tap makes it 5, reaches the slot and resets it to 0. Taps two to four
     * make it 1, 2 and 3 and navigate directly. The fifth tap makes it 4, which equals interval -
     * 1, so a new ad starts loading while that tap still navigates. The sixth tap makes it 5 and
     * shows that ad.
     */
    public final void performActionAfterAd() {
        Log.d("zzzz", "performActionAfterAd: " + adCount);
        adCount++;
        // Loading one tap before the slot gives the ad time to be ready when it is needed.
        if (adCount == AppConfig.instance.interstitialInterval - 1) {
            loadMaxInterstitial();
        }
        // Reaching the slot always resets the count, whether the interstitial or the promo overlay
        // ends up shown.
        if (adCount >= AppConfig.instance.interstitialInterval) {
            adCount = 0;
            // Show the interstitial ad

            if (interstitialAd != null && interstitialAd.isReady()) {
                // Navigation here waits for onAdHidden or onAdDisplayFailed.
                interstitialAd.showAd();
            } else {
                // No interstitial ready: show one of the bundled promo images instead
                int[] images = new int[]{
                        R.drawable.inter1,
                        R.drawable.inter2,
                        R.drawable.inter3,
                        R.drawable.inter4,
                        R.drawable.inter5,
                        R.drawable.inter6,
                        R.drawable.inter7
                };
                // nextInt(7) returns 0 to 6, one index per entry of images, so any of the seven
                // drawables can be picked.
                int randomIndex = new Random().nextInt(7);
                ivImageContainer.setImageResource(images[randomIndex]);
                // The overlay stays up until one of its two listeners or onBackPressed handles it;
                // onResume also hides it when the screen comes back.
                interstitialLayout.setVisibility(View.VISIBLE);
                ivImageContainer.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 10));
                ivClose.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 11));
            }

        } else {
            // Not an ad slot, so the stored action runs right away.
            navigateToTarget();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        menuIcon = findViewById(R.id.ivMenu);
        dbHelper = new DbHelper(this);
        interstitialLayout = findViewById(R.id.interstitialLayout);
        ivImageContainer = findViewById(R.id.ivImageContainer);
        ivClose = findViewById(R.id.ivClose);

        rcvfriendshipListContainer = findViewById(R.id.rcvfriendshipListContainer);
        rccvFavListContainer = findViewById(R.id.rccvFavListContainer);
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(AppConfig.instance.subcategory);

        // The disclaimer dialog appears on every launch until the "isDone" flag in the
        // "Disclaimer" preferences is true; this class only reads that flag.
        SharedPreferences preferences = getSharedPreferences("Disclaimer", MODE_PRIVATE);
        boolean isDone = preferences.getBoolean("isDone", false);
        if (!isDone) {

            AlertDialog.Builder builder = new AlertDialog.Builder(StatusMainActivity.this);
            View view = getLayoutInflater().inflate(R.layout.declaimer_layout, null);
            builder.setCancelable(true);
            builder.setView(view);
            TextView btn_ok = view.findViewById(R.id.btn_ok);
            AlertDialog dialog = builder.create();
            btn_ok.setOnClickListener(new DialogClickListener(StatusMainActivity.this, dialog));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.CENTER);
            dialog.show();

        }


        friendshipStatusContainer = findViewById(R.id.friendshipStatusContainer);
        FavContainer = findViewById(R.id.FavContainer);

        ll_favourite = findViewById(R.id.ll_favourite);
        ll_downloads = findViewById(R.id.ll_downloads);
        ll_privacy = findViewById(R.id.ll_privacy);
        ll_rateus = findViewById(R.id.ll_rateus);
        ll_share = findViewById(R.id.ll_share);
        ll_moreApps = findViewById(R.id.ll_moreApps);
        ll_Qureka = findViewById(R.id.ll_Qureka);

        // Starting one below the interval makes the very first tap an ad slot, and loading now
        // gives that first interstitial time to be ready.
        adCount = AppConfig.instance.interstitialInterval - 1;
        loadMaxInterstitial();


        // The exit dialog is built once here and reused by every back press made while no overlay
        // is showing.
        AlertDialog.Builder builder = new AlertDialog.Builder(StatusMainActivity.this);
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.exit_alert_dialog_layout, null);
        builder.setCancelable(true);
        builder.setView(view);

        // This lookup runs on the dialog's view, so the native ad loaded here fills the exit
        // dialog; the later load at the activity level fills the screen's own container with the
        // same id.
        RelativeLayout frameLayout = view.findViewById(R.id.nativeAdContainer);
        NativeAdLoader nativeAdLoader = new NativeAdLoader();
        nativeAdLoader.load(this, getLayoutInflater(), frameLayout, "");

        TextView tvRateUs = view.findViewById(R.id.tvRateUs);
        TextView tvExit = view.findViewById(R.id.tvExit);
        // The number passed to MainMenuClickListener tells it which control was tapped: 1 and 2
        // for the exit dialog, 3 to 9 for the seven ll_ rows, 0 for the menu icon, 10 and 11 for
        // the promo overlay.
        tvRateUs.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 1));
        tvExit.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 2));
        exitDialog = builder.create();
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ll_favourite.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 3));
        ll_downloads.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 4));
        ll_privacy.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 5));
        ll_rateus.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 6));
        ll_share.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 7));
        ll_moreApps.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 8));
        ll_Qureka.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 9));

        ArrayList friendshipData = new ArrayList<>();
        ArrayList list = (ArrayList) AppConfig.instance.statusData.videos;
        // If the videos list is null the whole block is skipped and the section keeps its layout
        // defaults. More than five videos shows only the first five, for example 8 videos give
        // indices 0 to 4. One to five videos takes the last branch and shows them all, and zero
        // hides the section.
        if (list != null)
            if (list.size() > 5) {
                friendshipData.add(AppConfig.instance.statusData.videos.get(DEFAULT_INDEX));
                friendshipData.add(AppConfig.instance.statusData.videos.get(DEFAULT_INDEX + 1));
                friendshipData.add(AppConfig.instance.statusData.videos.get(DEFAULT_INDEX + 2));
                friendshipData.add(AppConfig.instance.statusData.videos.get(DEFAULT_INDEX + 3));
                friendshipData.add(AppConfig.instance.statusData.videos.get(DEFAULT_INDEX + 4));

                SecondaryListAdapter adapter = new SecondaryListAdapter(this, friendshipData, this, false, 8);
                rcvfriendshipListContainer.setAdapter(adapter);

            } else if (AppConfig.instance.statusData.videos.isEmpty()) {
                friendshipStatusContainer.setVisibility(View.GONE);
            } else {
                friendshipStatusContainer.setVisibility(View.VISIBLE);
                friendshipData.addAll(AppConfig.instance.statusData.videos);
                SecondaryListAdapter adapter = new SecondaryListAdapter(this, friendshipData, this, false, 8);
                rcvfriendshipListContainer.setAdapter(adapter);
            }





        drawerLayout = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        menuIcon.setOnClickListener(new MainMenuClickListener(StatusMainActivity.this, 0));
        drawerLayout.addDrawerListener(drawerToggle);
        // View.post queues the runnable on the UI thread, so it runs only after onCreate has
        // returned and this setup is done.
        drawerLayout.post(new DrawerSyncRunnable(this));

        BannerAdLoader banner = new BannerAdLoader();
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        banner.show(this, bannerAdContainer);


        // Both variables are reused: this lookup is on the activity layout, not the exit dialog
        // view, and a second NativeAdLoader fills it.
        frameLayout = findViewById(R.id.nativeAdContainer);
        nativeAdLoader = new NativeAdLoader();
        nativeAdLoader.load(this, getLayoutInflater(), frameLayout, "");

    }


    @Override
    public void onResume() {
        super.onResume();
        // While write permission is not granted, the first resume asks with request code 11, and
        // the directory is then set up in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionRequested) {
                permissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        11);
            }
        } else {
            // Android 11 (VERSION_CODES.R) and above use scopedPath, older versions legacyPath;
            // onRequestPermissionsResult makes the same choice.
            this.downloadDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new File(StoragePaths.scopedPath) : new File(StoragePaths.legacyPath);
            assert downloadDir != null;
            if (!downloadDir.exists()) {
                downloadDir.mkdir();
                Log.e("zzzz", "downloadVideo: " + false);


            } else {
                Log.e("zzzz", "downloadVideo: " + true);
            }


        }
        // Hiding the overlay here means that returning from an opened screen never shows a
        // leftover promo image.
        interstitialLayout.setVisibility(View.GONE);
        // Favourites are read from the database again on every resume, so changes made while
        // another screen was on top appear here. The full list, not the shortened one, is stored
        // in AppConfig.instance.favourites.
        ArrayList fav = (ArrayList) dbHelper.getFavourites();

        ArrayList favourites = new ArrayList<>();
        AppConfig.instance.favourites = fav;
        // Same cut-off as the video list: more than five shows the first five, one to five shows
        // all, and none hides the section. Unlike the video list, every branch here sets the
        // visibility explicitly.
        if (fav.size() > 5) {
            FavContainer.setVisibility(View.VISIBLE);
            favourites.add(fav.get(DEFAULT_INDEX));
            favourites.add(fav.get(DEFAULT_INDEX + 1));
            favourites.add(fav.get(DEFAULT_INDEX + 2));
            favourites.add(fav.get(DEFAULT_INDEX + 3));
            favourites.add(fav.get(DEFAULT_INDEX + 4));
            MainListAdapter adapter = new MainListAdapter(this, favourites, this, false, 8);
            rccvFavListContainer.setAdapter(adapter);

        } else if (fav.isEmpty()) {
            FavContainer.setVisibility(View.GONE);
        } else {
            FavContainer.setVisibility(View.VISIBLE);
            favourites.addAll(fav);
            MainListAdapter adapter = new MainListAdapter(this, favourites, this, false, 8);
            rccvFavListContainer.setAdapter(adapter);
        }


    }

    @Override
    public void onMoreVideosClick(int position) {
        // onMoreVideosClick opens the video list (2), onVideoClick opens the player from the video
        // list (1). The favourite variants use 4 and 3.
        selectedPosition = position;
        actionType = 2; // VideoList
        performActionAfterAd();
    }

    @Override
    public void onItemClick(int position) {
        selectedPosition = position;
        actionType = 4; // FavList
        performActionAfterAd();
    }

    @Override
    public void onVideoClick(int position) {
        selectedPosition = position;
        actionType = 1; // VideoPlayer
        performActionAfterAd();
    }

    @Override
    public void onMoreClick(int position) {
        selectedPosition = position;
        actionType = 3; // VideoPlayer
        performActionAfterAd();
    }

    /**
     * Builds the intent from actionType and selectedPosition. Both player cases add "position".
     * Every started intent gets "isFrom": "friendship" for actions 1 and 2, "fav" for actions 3
     * and 4. It is reached directly, from the interstitial listener or from onBackPressed, so it
     * relies only on these two fields.
     */
    public final void navigateToTarget() {
        Intent intent = null;
        String isFROM = "";
        switch (actionType) {
            case 1:
                intent = new Intent(StatusMainActivity.this, StatusVideoPlayer.class).putExtra("position", selectedPosition);
                isFROM = "friendship";
                break;
            case 2:
                intent = new Intent(StatusMainActivity.this, StatusVideoListActivity.class);
                isFROM = "friendship";
                break;
            case 3:
                intent = new Intent(StatusMainActivity.this, StatusVideoPlayer.class).putExtra("position", selectedPosition);
                isFROM = "fav";
                break;
            case 4:
                intent = new Intent(StatusMainActivity.this, StatusFavListActivity.class);
                isFROM = "fav";
                break;
        }
        // A null intent means actionType matched no case, so nothing is started.
        if (intent != null) startActivity(intent.putExtra("isFrom", isFROM));
    }


    @Override
    public void onBackPressed() {
        // A visible promo overlay stands in for the ad slot: back dismisses it and continues the
        // pending navigation instead of opening the exit dialog.
        if (interstitialLayout.getVisibility() == View.VISIBLE) {
            interstitialLayout.setVisibility(View.GONE);
            navigateToTarget();
        } else {
            exitDialog.show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code and grant results are not consulted. The write permission is checked
        // again directly, so any result callback that finds it granted prepares the folder.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            this.downloadDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new File(StoragePaths.scopedPath) : new File(StoragePaths.legacyPath);
            assert downloadDir != null;
            if (!downloadDir.exists()) {
                downloadDir.mkdir();

            }
            Log.e("zzzz", "downloadVideo: " + false);


        }

    }
}
