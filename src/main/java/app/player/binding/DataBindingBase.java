/*
 * Holds the views of one player page, each passed into the constructor, together with the three
 * bound variables (item, position and callback). The three abstract setters are how callers hand
 * over a page's values. The overrides here handle no variables and watch no fields, so a page is
 * rebound only when a rebind is requested.
 */
package app.player.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.model.VideoModel;
import app.player.helper.PlayerCallback;

/**
 * The views of one player page and the variables bound to them: item, position and callback.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final TextView downloadCount;
    public final PlayerView playerView;
    public final ImageView ivDelete;
    public final ImageView ivDownload;
    public final ImageView ivFav;
    public final ImageView ivShare;
    public final ImageView ivShareWp;
    public final ImageView ivViews;
    public final LinearLayout llContainer;
    public final FrameLayout mediaContainer;
    public final LinearLayout container;
    public final SpinKitView progressBar;
    public final ImageView thumbnail;
    public final View view12;
    public final TextView viewCount;
    /**
     * The current values of the bound variables, kept for subclasses; nothing in this class
     * assigns them.
     */
    protected VideoModel item;
    protected int position;
    protected PlayerCallback callback;

    /**
     * The localFieldCount goes straight to ViewDataBinding. Each view argument lands in the field
     * of the same name, so callers must pass the views in exactly this parameter order.
     */
    protected DataBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView downloadCount, PlayerView playerView, ImageView ivDelete, ImageView ivDownload, ImageView ivFav, ImageView ivShare, ImageView ivShareWp, ImageView ivViews, LinearLayout llContainer, FrameLayout mediaContainer, LinearLayout container, SpinKitView progressBar, ImageView thumbnail, View view12, TextView viewCount) {
        super(bindingComponent, root, localFieldCount);
        this.downloadCount = downloadCount;
        this.playerView = playerView;
        this.ivDelete = ivDelete;
        this.ivDownload = ivDownload;
        this.ivFav = ivFav;
        this.ivShare = ivShare;
        this.ivShareWp = ivShareWp;
        this.ivViews = ivViews;
        this.llContainer = llContainer;
        this.mediaContainer = mediaContainer;
        this.container = container;
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
        this.view12 = view12;
        this.viewCount = viewCount;
    }

    public abstract void setItem(VideoModel item);

    public abstract void setPosition(int position);

    public abstract void setCallback(PlayerCallback callback);

    @Override
    public void invalidateAll() {
        // Schedules a full rebind of every binding expression instead of marking single fields
        // dirty.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells ViewDataBinding that no variable id is handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed field never triggers a rebind from this
        // class.
        return false;
    }
}
