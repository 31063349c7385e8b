// Stand-in for ExoPlayer's PlayerView: only the members this app uses; it holds the player and renders nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import q3.w0_2;

public class PlayerView extends FrameLayout {
    private w0_2 player;
    private boolean keepContentOnPlayerReset;
    private boolean useController = true;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player, unlike ExoPlayer's view, which attaches its video output and
     * controls to it.
     */
    public void setPlayer(w0_2 player) {
        this.player = player;
    }

    public w0_2 getPlayer() {
        return player;
    }

    public void setKeepContentOnPlayerReset(boolean keepContentOnPlayerReset) {
        this.keepContentOnPlayerReset = keepContentOnPlayerReset;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
