/*
 * Lists either the favourites table or the .mp4 files in the download folder, chosen by the
 * "isFrom" extra, and rebuilds that list on each resume. Taps are counted against
 * AppConfig.instance.interstitialInterval. Each tap either shows a random promo image or goes
 * straight to onPromoClosed, which starts the player with the tapped position and the same source.
 */
package com.callavan.friendshipvideostatus.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callavan.friendshipvideostatus.R;

import app.callbacks.FavListClickListener;
import app.model.VideoModel;
import app.player.helper.VideoListAdapter;

import util.AppConfig;
import util.DbHelper;
import util.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * The favourites ("fav") or the saved videos ("download") in a two-column grid, reloaded on every
 * resume. A tap goes through the interstitial gate, then opens the player at that position.
 */
public final class StatusFavListActivity extends AppCompatActivity implements VideoListAdapter.VideoItemListener {
    public RelativeLayout promoLayout;
    public ImageView ivImageContainer, ivClose;
    public int adCount;
    public int selectedPosition;
    public String isFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        isFrom = getIntent().getStringExtra("isFrom");
        promoLayout = findViewById(R.id.interstitialLayout);
        ivImageContainer = findViewById(R.id.ivImageContainer);
        ivClose = findViewById(R.id.ivClose);
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(isFrom.equals("download") ? "Downloads" : "Favourites");
        findViewById(R.id.ivBack).setOnClickListener(new FavListClickListener(this, 0));
        // Starting one below the interval puts the promo on the first tap. With an interval of 3,
        // adCount starts at 2, and the first tap makes 3, so the promo shows and the count resets
        // to 0. The next two taps open the player directly, and the third shows the promo again.
        adCount = AppConfig.instance.interstitialInterval - 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        promoLayout.setVisibility(View.GONE);
        ArrayList<VideoModel> items = new ArrayList<>();
        if (isFrom.equals("download")) {
            // The saved .mp4 files of the download folder; the player shows this same list.
            File[] files = new File(Build.VERSION.SDK_INT >= 30 ? StoragePaths.scopedPath : StoragePaths.legacyPath).listFiles();
            // listFiles returns null when the folder does not exist or cannot be read, and the
            // list then stays empty.
            if (files != null) {
                // Sorts by path, so the grid and the player agree on file order.
                Arrays.sort(files);
                for (File file : files) {
                    if (file.getName().endsWith(".mp4")) {
                        // viewType 0 makes each file a player page, and videoFileName holds the
                        // full path rather than a server file name.
                        VideoModel model = new VideoModel(0);
                        model.videoFileName = file.getPath();
                        model.videoTitle = file.getName();
                        items.add(model);
                    }
                }
            }
            AppConfig.instance.downloadItems = items;
        } else {
            items.addAll(new DbHelper(this).getFavourites());
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The adapter gets a copy, so ad entries it inserts stay out of the list stored in
        // AppConfig.
        recyclerView.setAdapter(new VideoListAdapter(this, new ArrayList<>(items), recyclerView, this, isFrom));
    }

    @Override
    public void onItemClick(int position) {
        selectedPosition = position;
        adCount++;
        if (adCount >= AppConfig.instance.interstitialInterval) {
            adCount = 0;
            int[] images = new int[]{R.drawable.inter1, R.drawable.inter2, R.drawable.inter3, R.drawable.inter4, R.drawable.inter5, R.drawable.inter6, R.drawable.inter7};
            // nextInt(7) yields 0 to 6, which covers exactly the seven images.
            ivImageContainer.setImageResource(images[new Random().nextInt(7)]);
            promoLayout.setVisibility(View.VISIBLE);
            ivImageContainer.setOnClickListener(new FavListClickListener(this, 1));
            ivClose.setOnClickListener(new FavListClickListener(this, 2));
        } else {
            onPromoClosed();
        }
    }

    public void onPromoClosed() {
        startActivity(new Intent(this, StatusVideoPlayer.class).putExtra("position", selectedPosition).putExtra("isFrom", isFrom));
    }

    @Override
    public void onBackPressed() {
        // While the promo is up, back hides it and opens the chosen video instead of leaving the
        // screen.
        if (promoLayout.getVisibility() == View.VISIBLE) {
            promoLayout.setVisibility(View.GONE);
            onPromoClosed();
        } else {
            super.onBackPressed();
        }
    }
}
