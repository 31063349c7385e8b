/*
 * Binds one video list row. Whenever the item, position or callback changes, executeBindings
 * builds a new player, picks a media source from the video URL, attaches it to the row's
 * PlayerView and records it under the row's position. Setters store their value, set a dirty bit
 * and request a rebind. executeBindings copies and clears those bits under the object lock, so
 * changes made before it runs are merged into one pass. The thumbnail is redrawn only when the
 * item bit or the constructor's initial bit is set. Two MediaRegistry statics are shared by all
 * rows: the data-source factory, which each branch reads back through MediaAccessor, and mediaMap,
 * which holds one player per position.
 */
package app.player.binding;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callavan.friendshipvideostatus.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.common.base.Ascii;

import app.player.helper.MediaRegistry;
import app.player.helper.VideoPlayerListener;

import app.model.VideoModel;
import app.player.helper.PlayerCallback;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import m5.c0_2;
import m5.f0_2;
import m5.r_2;
import m5.t_2;

import n5.d0_2;

import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;

import q3.h1_2;
import q3.k0_2;
import q3.w0_2;
import q3.w_2;
import q3.z_2;

import v3.j_2;

import w3.g_2;

import x4.f_2;

import y4.h_2;
import y4.i_2;

public class VideoItemBinding extends DataBindingBase {
    /**
     * Maps layout view ids to slots in the 15-entry bindings array. Slots 0 to 2 (root container,
     * player view, thumbnail) have no entry here; they are the views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray viewIndexes;

    public VideoItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view));
    }

    /**
     * Each cast takes the view from the slot filled by mapBindings, so the slot numbers here must
     * match viewIndexes and the tagged views.
     */
    private VideoItemBinding(DataBindingComponent bindingComponent,
                             View view,
                             Object[] bindings) {
        super(bindingComponent, view, 0,
                (TextView) bindings[14],
                (PlayerView) bindings[1],
                (ImageView) bindings[11],
                (ImageView) bindings[13],
                (ImageView) bindings[8],
                (ImageView) bindings[10],
                (ImageView) bindings[9],
                (ImageView) bindings[6],
                (LinearLayout) bindings[5],
                (FrameLayout) bindings[3],
                (LinearLayout) bindings[0],
                (SpinKitView) bindings[4],
                (ImageView) bindings[2],
                (View) bindings[12],
                (TextView) bindings[7]
        );
        this.playerView.setTag(null);
        this.container.setTag(null);
        this.thumbnail.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // 0x8 marks the first full bind. Because 0x8 & 0xf and 0x8 & 0x9 are both non-zero, the
        // first executeBindings builds the player and sets the thumbnail.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent,
                                        View view) {
        // 15 is the slot count, indexes 0 to 14 used by the constructor casts.
        return mapBindings(bindingComponent, view, 15, null, viewIndexes);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies the bits and resets them to zero in one locked step, so a setter that runs during
        // this pass sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoModel item = this.item;
        String url = null;
        int position = this.position;
        PlayerCallback callback = this.callback;
        String thumbnail = null;
        // 0xf covers item (0x1), position (0x2), callback (0x4) and initial (0x8). For example,
        // setCallback alone leaves 0x4: the player is rebuilt, but 0x4 & 0x9 is 0, so the
        // thumbnail is left as it was.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0 && item != null) {
                thumbnail = item.videoImage;
            }
            // The URL is read whenever the item is non-null, even when only position or callback
            // changed, because the player is rebuilt on every one of those bits.
            if (item != null) {
                url = item.videoFileName;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            PlayerView pvView = this.playerView;
            SpinKitView spinKitView = this.progressBar;
            ImageView imgThumb = this.thumbnail;
            Integer playerPosition = position;

            // Build a paused, looping player without controls
            Context context = pvView.getContext();
            h1_2.b_2 builder = new h1_2.b_2(context);
            n5.a_2.d(!builder.s);
            builder.s = true;
            h1_2 player = new h1_2(builder);
            player.d(false);
            player.v(2);
            // Keeps the last frame on screen when the view's player is reset, and hides the
            // playback controls.
            pvView.setKeepContentOnPlayerReset(true);
            pvView.setUseController(false);
            Context viewContext = pvView.getContext();
            String userAgent = d0_2.C(pvView.getContext(), "Friendship Video Status");
            r_2 sharedDataFactory = new r_2(viewContext, userAgent);
            // This is a static shared by every row, so the most recent bind wins. It is assigned
            // before any branch below calls MediaRegistry.MediaAccessor.getMediaSource().
            MediaRegistry.mediaSource = sharedDataFactory;
            player.a();
            Uri videoUri = Uri.parse(url);
            // Logs both the parsed Uri and the raw URL string.
            Log.e("ZZZ", "URL :: " + videoUri + "  overrideExtension :: " + url);

            // Infer the content type from the scheme and path
            String scheme = videoUri.getScheme();
            int contentType;
            if (scheme != null && Ascii.equalsIgnoreCase("rtsp", scheme)) {
                contentType = 3;
            } else {
                String path = videoUri.getPath();
                if (path != null) {
                    String normalizedPath = Ascii.toLowerCase(path);
                    if (normalizedPath.endsWith(".mpd")) {
                        contentType = 0;
                    } else if (normalizedPath.endsWith(".m3u8")) {
                        contentType = 2;
                    } else {
                        // The match runs on the lowercased path, so the "format=" checks on group
                        // 2 see lowercase text.
                        Matcher matcher = d0_2.i.matcher(normalizedPath);
                        if (matcher.matches()) {
                            String format = matcher.group(2);
                            if (format != null) {
                                if (format.contains("format=mpd-time-csf")) {
                                    contentType = 0;
                                } else if (format.contains("format=m3u8-aapl")) {
                                    contentType = 2;
                                } else {
                                    contentType = 1;
                                }
                            } else {
                                contentType = 1;
                            }
                        } else {
                            contentType = 4;
                        }
                    }
                } else {
                    contentType = 4;
                }
            }

            s4.a_2 mediaSource;
            // 0 builds a DashMediaSource, 1 an SsMediaSource, 2 an HlsMediaSource and 4 a s4.z_2
            // source. Every one of them reads data through the shared factory assigned above.
            if (contentType == 0) {
                r_2 dataFactory = MediaRegistry.MediaAccessor.getMediaSource();
                com.google.android.exoplayer2.source.dash.c_2.a_2 chunkFactory = new com.google.android.exoplayer2.source.dash.c_2.a_2(dataFactory);
                DashMediaSource.Factory factory = new DashMediaSource.Factory(chunkFactory, null);
                w4.d_2 manifestParser = new w4.d_2();
                // The parser is set on factory.h and then read back, so the null fallback below is
                // taken only if that field is cleared in between.
                factory.h = new r4.b_2<>(manifestParser, null);
                k0_2 mediaItem = k0_2.b(videoUri);
                Objects.requireNonNull(mediaItem.b);
                f0_2.a_2 parser = factory.h;
                if (parser == null) {
                    parser = new w4.d_2();
                }
                List streamKeys;
                // Stream keys on the media item take precedence. factory.i is used only when the
                // item carries none.
                if (mediaItem.b.e.isEmpty()) {
                    streamKeys = factory.i;
                } else {
                    streamKeys = mediaItem.b.e;
                }
                // The parser is wrapped with the keys only when there are keys to apply; an empty
                // list keeps the plain parser.
                f0_2.a_2 filteredParser = !streamKeys.isEmpty() ? new r4.b_2<>(parser, streamKeys) : parser;
                k0_2.g_2 properties = mediaItem.b;
                Object propertiesExtra = properties.h;
                // The item is rebuilt only if the keys came from the factory, or if its c.a is the
                // sentinel -9223372036854775807 while factory.f is not. In the second case
                // factory.f is copied into the builder's w field.
                boolean needsStreamKeys = properties.e.isEmpty() && !streamKeys.isEmpty();
                boolean needsOffset = mediaItem.c.a == -9223372036854775807L && factory.f != -9223372036854775807L;
                if (needsStreamKeys || needsOffset) {
                    k0_2.c_2 itemBuilder = mediaItem.a();
                    if (needsStreamKeys) {
                        itemBuilder.b(streamKeys);
                    }
                    if (needsOffset) {
                        itemBuilder.w = factory.f;
                    }
                    mediaItem = itemBuilder.a();
                }
                m5.j_2.a_2 manifestDataFactory = factory.b;
                com.google.android.exoplayer2.source.dash.a_2.a_3 chunkSourceFactory = factory.a;
                CompositeSequenceableLoaderFactory loaderFactory = factory.d;
                // The DRM manager is requested for the final, possibly rebuilt, media item, so it
                // sees any keys or offset added above.
                j_2 drmManager = ((v3.c_2) factory.c).b(mediaItem);
                c0_2 loadErrorPolicy = factory.e;
                long fallbackOffset = factory.g;
                mediaSource = new DashMediaSource(mediaItem, null, manifestDataFactory, filteredParser, chunkSourceFactory, loaderFactory, drmManager, loadErrorPolicy, fallbackOffset, null);
            } else if (contentType == 1) {
                r_2 dataFactory = MediaRegistry.MediaAccessor.getMediaSource();
                com.google.android.exoplayer2.source.smoothstreaming.a_2.a_3 chunkFactory = new com.google.android.exoplayer2.source.smoothstreaming.a_2.a_3(dataFactory);
                SsMediaSource.Factory factory = new SsMediaSource.Factory(chunkFactory, null);
                z4.b_2 manifestParser = new z4.b_2();
                factory.g = new r4.b_2<>(manifestParser, null);
                k0_2 mediaItem = k0_2.b(videoUri);
                Objects.requireNonNull(mediaItem.b);
                f0_2.a_2 parser = factory.g;
                if (parser == null) {
                    parser = new z4.b_2();
                }
                List streamKeys;
                // Same key choice as the DASH branch, written with the test reversed. There is no
                // offset step here.
                if (!mediaItem.b.e.isEmpty()) {
                    streamKeys = mediaItem.b.e;
                } else {
                    streamKeys = factory.h;
                }
                f0_2.a_2 filteredParser = !streamKeys.isEmpty() ? new r4.b_2<>(parser, streamKeys) : parser;
                k0_2.g_2 properties = mediaItem.b;
                Object propertiesExtra = properties.h;
                if (properties.e.isEmpty() && !streamKeys.isEmpty()) {
                    k0_2.c_2 itemBuilder = mediaItem.a();
                    itemBuilder.b(streamKeys);
                    mediaItem = itemBuilder.a();
                }
                m5.j_2.a_2 manifestDataFactory = factory.b;
                com.google.android.exoplayer2.source.smoothstreaming.b_2.a_2 chunkSourceFactory = factory.a;
                CompositeSequenceableLoaderFactory loaderFactory = factory.c;
                j_2 drmManager = ((v3.c_2) factory.d).b(mediaItem);
                c0_2 loadErrorPolicy = factory.e;
                long presentationDelay = factory.f;
                mediaSource = new SsMediaSource(mediaItem, null, manifestDataFactory, filteredParser, chunkSourceFactory, loaderFactory, drmManager, loadErrorPolicy, presentationDelay, null);
            } else if (contentType == 2) {
                r_2 dataFactory = MediaRegistry.MediaAccessor.getMediaSource();
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataFactory);
                // factory.c is replaced, then read back as the playlist parser factory. It is
                // wrapped in y4.c_2 only when there are stream keys.
                factory.c = new y4.a_2();
                k0_2 mediaItem = k0_2.b(videoUri);
                Objects.requireNonNull(mediaItem.b);
                h_2 parserFactory = factory.c;
                List<r4.c_2> streamKeys;
                if (mediaItem.b.e.isEmpty()) {
                    streamKeys = factory.i;
                } else {
                    streamKeys = mediaItem.b.e;
                }
                if (!streamKeys.isEmpty()) {
                    parserFactory = new y4.c_2(parserFactory, streamKeys);
                }
                k0_2.g_2 properties = mediaItem.b;
                Object propertiesExtra = properties.h;
                if (properties.e.isEmpty() && !streamKeys.isEmpty()) {
                    k0_2.c_2 itemBuilder = mediaItem.a();
                    itemBuilder.b(streamKeys);
                    mediaItem = itemBuilder.a();
                }
                x4.e_2 hlsDataFactory = factory.a;
                f_2 extractorFactory = factory.b;
                CompositeSequenceableLoaderFactory loaderFactory = factory.e;
                j_2 drmManager = ((v3.c_2) factory.f).b(mediaItem);
                c0_2 loadErrorPolicy = factory.g;
                i_2.a_2 trackerFactory = factory.d;
                x4.e_2 trackerDataFactory = factory.a;
                // The playlist tracker is built from the same data factory, load-error policy and
                // possibly key-filtered parser factory used by the source.
                Objects.requireNonNull((w_2) trackerFactory);
                y4.b_2 playlistTracker = new y4.b_2(trackerDataFactory, loadErrorPolicy, parserFactory);
                long elapsedOffset = factory.j;
                int metadataType = factory.h;
                mediaSource = new HlsMediaSource(mediaItem, hlsDataFactory, extractorFactory, loaderFactory, drmManager, loadErrorPolicy, playlistTracker, elapsedOffset, false, metadataType, false, null);
            } else if (contentType == 4) {
                r_2 dataFactory = MediaRegistry.MediaAccessor.getMediaSource();
                g_2 extractors = new g_2();
                z_2 extractorProvider = new z_2(extractors);
                v3.c_2 drmProvider = new v3.c_2();
                t_2 loadErrorPolicy = new t_2();
                k0_2 mediaItem = k0_2.b(videoUri);
                Objects.requireNonNull(mediaItem.b);
                Object propertiesExtra = mediaItem.b.h;
                j_2 drmManager = drmProvider.b(mediaItem);
                // The progressive source takes the shared data factory, the z_2 wrapper around g_2
                // and a fresh t_2 policy, with 1048576 passed as the sixth argument.
                mediaSource = new s4.z_2(mediaItem, dataFactory, extractorProvider, drmManager, loadErrorPolicy, 1048576, null);
            } else {
                // An rtsp URI gives type 3, which has no branch, so it reaches this exception.
                throw new IllegalStateException("Unsupported type: " + contentType);
            }

            // The source is set on the player before the player is attached to the view.
            player.h0(mediaSource);
            pvView.setPlayer(player);
            // Keep a single player per list position
            if (MediaRegistry.mediaMap.containsKey(playerPosition)) {
                MediaRegistry.mediaMap.remove(playerPosition).release();
            }
            if (playerPosition != null) {
                MediaRegistry.mediaMap.put(playerPosition, player);
            }
            // getPlayer returns the player just set. The listener receives the view, callback,
            // player, thumbnail and spinner that it acts on during playback.
            w0_2 attachedPlayer = pvView.getPlayer();
            attachedPlayer.s(new VideoPlayerListener(pvView, callback, player, imgThumb, spinKitView));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null image path passes null to setImageURI.
            this.thumbnail.setImageURI(thumbnail != null ? Uri.parse(thumbnail) : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the constructor's 0x8, counts as a pending binding until
            // executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCallback(PlayerCallback callback) {
        // The field is written outside the lock. Only the dirty bit is set inside it, matching how
        // executeBindings reads the bits.
        this.callback = callback;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setItem(VideoModel item) {
        // Sets bit 0x1, which both rebuilds the player and redraws the thumbnail.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // Sets bit 0x2, which rebuilds the player but leaves the thumbnail unchanged.
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Bit 0x1 marks item, 0x2 position, 0x4 callback and 0x8 the initial bind. The -1 initializer
     * is replaced by 0x8 in the constructor body before the first rebind is requested.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot numbers 3 to 14 here line up with the casts in the private constructor. For
        // example, R.id.progressBar maps to slot 4, which is cast to SpinKitView.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.media_container, 3);
        viewIndexes.put(R.id.progressBar, 4);
        viewIndexes.put(R.id.llContainer, 5);
        viewIndexes.put(R.id.ivViews, 6);
        viewIndexes.put(R.id.viewCount, 7);
        viewIndexes.put(R.id.ivFav, 8);
        viewIndexes.put(R.id.ivShareWp, 9);
        viewIndexes.put(R.id.ivShare, 10);
        viewIndexes.put(R.id.ivDelete, 11);
        viewIndexes.put(R.id.view12, 12);
        viewIndexes.put(R.id.ivDownload, 13);
        viewIndexes.put(R.id.downloadCount, 14);
    }

}
