package com.callavan.friendshipvideostatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callavan.friendshipvideostatus.R;

import app.callbacks.VideoListClickListener;
import app.player.helper.VideoListAdapter;

import util.AppConfig;

import java.util.ArrayList;
import java.util.Random;

/**
 * All status videos in a two-column grid. A tap goes through the same interstitial gate as the
 * home screen, then opens the player at that position.
 */
public final class StatusVideoListActivity extends AppCompatActivity implements VideoListAdapter.VideoItemListener {
    public RelativeLayout promoLayout;
    public ImageView ivImageContainer, ivClose;
    /**
     * Counts taps since the last promo, starting one below the interval as on the home screen.
     */
    public int adCount;
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        promoLayout = findViewById(R.id.interstitialLayout);
        ivImageContainer = findViewById(R.id.ivImageContainer);
        ivClose = findViewById(R.id.ivClose);
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(AppConfig.instance.subcategory);
        findViewById(R.id.ivBack).setOnClickListener(new VideoListClickListener(this, 0));
        adCount = AppConfig.instance.interstitialInterval - 1;

        // The adapter inserts its ad entries into the list it gets, so it gets a copy; the player
        // inserts its own at the same positions.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new VideoListAdapter(this, new ArrayList<>(AppConfig.instance.statusData.videos), recyclerView, this, "friendship"));
    }

    @Override
    public void onResume() {
        super.onResume();
        promoLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        selectedPosition = position;
        adCount++;
        if (adCount >= AppConfig.instance.interstitialInterval) {
            adCount = 0;
            int[] images = new int[]{R.drawable.inter1, R.drawable.inter2, R.drawable.inter3, R.drawable.inter4, R.drawable.inter5, R.drawable.inter6, R.drawable.inter7};
            ivImageContainer.setImageResource(images[new Random().nextInt(7)]);
            promoLayout.setVisibility(View.VISIBLE);
            ivImageContainer.setOnClickListener(new VideoListClickListener(this, 1));
            ivClose.setOnClickListener(new VideoListClickListener(this, 2));
        } else {
            onPromoClosed();
        }
    }

    public void onPromoClosed() {
        startActivity(new Intent(this, StatusVideoPlayer.class).putExtra("position", selectedPosition).putExtra("isFrom", "friendship"));
    }

    @Override
    public void onBackPressed() {
        // While the promo is up, back hides it and opens the chosen video.
        if (promoLayout.getVisibility() == View.VISIBLE) {
            promoLayout.setVisibility(View.GONE);
            onPromoClosed();
        } else {
            super.onBackPressed();
        }
    }
}
