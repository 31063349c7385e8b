/*
 * One Runnable carries a type code and two untyped references, target and payload. Each
 * constructor fixes the code, and run() switches on it, casting both references back to the types
 * that constructor took. Case 0 downloads a video file on whatever thread runs it, posting
 * progress and failure to the UI thread and reporting completion to the activity. The other cases
 * pass a value to the target object or update its fields. Because every cast depends on the code,
 * a constructor and its case must be changed together.
 */
package app.callbacks;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.callavan.friendshipvideostatus.R;
import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.model.VideoModel;
import q3.a1_2;
import q3.b0_2;
import q3.d0_2;
import q3.g0_2;
import q3.j1_2;
import q3.z0_2;
import util.StoragePaths;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MessageTask implements Runnable {
    /**
     * Selects the branch in run(). It is set only by the constructors, to values 0 through 12, and
     * 12 falls to the default branch.
     */
    public final int type;
    /**
     * Object the branch acts on; its real type is fixed by type.
     */
    public final Object target;
    /**
     * Second argument of the branch, typed by type in the same way.
     */
    public final Object payload;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                VideoModel model = (VideoModel) target;
                StatusVideoPlayer statusVideoPlayer = (StatusVideoPlayer) payload;
                int initialValue = StatusVideoPlayer.initialValue;
                Intrinsics.checkNotNullParameter(model, "$model");
                Intrinsics.checkNotNullParameter(statusVideoPlayer, "this$0");
                InputStream bufferedInputStream = null;
                FileOutputStream fileOutputStream = null;
                // The name is the file_name string resource, then the video id, then .mp4. It sits
                // in the scoped folder on API 30 and above and in the legacy folder below that, so
                // id 57 gives <folder>/<file_name>57.mp4.
                File file = new File((Build.VERSION.SDK_INT >= 30 ? StoragePaths.scopedPath : StoragePaths.legacyPath) + "/" + statusVideoPlayer.getResources().getString(R.string.file_name) + model.videoId + ".mp4");
                try {
                    // Here the model's file-name field is used as the remote URL; a malformed
                    // value throws into the catch below.
                    URL url = new URL(model.videoFileName);
                    URLConnection openConnection = url.openConnection();
                    openConnection.connect();
                    // Size in bytes, or -1 when the server does not report it; it is only handed
                    // on to each progress update.
                    int contentLength = openConnection.getContentLength();
                    // openStream opens its own connection for the bytes, and the 8192-byte buffer
                    // sits under the 1024-byte reads below.
                    bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
                    fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    // The total is kept in a holder object, so a posted update that runs later
                    // reads the total at that moment, not at posting time.
                    Ref.IntRef downloaded = new Ref.IntRef();
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        // At end of stream, both streams are closed before the activity refreshes
                        // its list for this video and position and hides the progress dialog.
                        if (read == -1) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            bufferedInputStream.close();
                            statusVideoPlayer.fetchStatusList(model.videoId, statusVideoPlayer.position);
                            statusVideoPlayer.dismissProgressDialog();
                            return;
                        }
                        downloaded.element += read;
                        // One UI update is posted for each chunk read, so one for every 1024 bytes
                        // or fewer.
                        statusVideoPlayer.runOnUiThread(new ProgressUpdater(statusVideoPlayer, downloaded, contentLength, 2));
                        fileOutputStream.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    Log.e("zzzz", Intrinsics.stringPlus("Exception   :::: ", e.getMessage()));
                    // Both streams are closed, and a partly written file is deleted so that it
                    // never counts as saved.
                    try {
                        if (bufferedInputStream != null) {
                            bufferedInputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    // A null output stream means the file was never opened, so nothing is deleted.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                        file.delete();
                    }
                    // Failure is reported through the UI thread, just like each progress update.
                    statusVideoPlayer.runOnUiThread(new UiRunnable(statusVideoPlayer, 2));
                    return;
                }
            }
            case 1: {
                b0_2 player = (b0_2) target;
                d0_2.d_2 update = (d0_2.d_2) payload;
                // Count c is subtracted from w, and flags d and f copy e into x (also setting y)
                // and g into z. The block below runs only once w reaches zero.
                player.w -= update.c;
                if (update.d) {
                    player.x = update.e;
                    player.y = true;
                }
                if (update.f) {
                    player.z = update.g;
                }
                if (player.w == 0) {
                    j1_2 timeline = update.b.a;
                    // When D's timeline q() is false and the new timeline's q() is true, E and F
                    // are reset to -1 and 0.
                    if (!player.D.a.q() && timeline.q()) {
                        player.E = -1;
                        player.F = 0L;
                    }
                    if (!timeline.q()) {
                        List timelines = Arrays.asList(((a1_2) timeline).i);
                        // Each element of l receives the entry at the same index in the timeline's
                        // array i; the call just before compares the two sizes.
                        n5.a_2.d(timelines.size() == player.l.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            player.l.get(index).b = (j1_2) timelines.get(index);
                        }
                    }
                    boolean discontinuity;
                    long positionUs;
                    if (player.y) {
                        // With y set, a change in b, or in d against D.s, marks a discontinuity.
                        // Its position is d itself when q() or b.a() is true, else h0's result.
                        // With no change, -9223372036854775807L is passed instead.
                        boolean changed = !update.b.b.equals(player.D.b) || update.b.d != player.D.s;
                        positionUs = changed ? (timeline.q() || update.b.b.a()) ? update.b.d : player.h0(timeline, update.b.b, update.b.d) : -9223372036854775807L;
                        discontinuity = changed;
                    } else {
                        discontinuity = false;
                        positionUs = -9223372036854775807L;
                    }
                    // y is cleared before m0, so later updates need their flag d again to set it.
                    player.y = false;
                    player.m0(update.b, 1, player.z, false, discontinuity, player.x, positionUs, -1);
                }
                return;
            }
            case 2: {
                d0_2 internal = (d0_2) target;
                z0_2 message = (z0_2) payload;
                Objects.requireNonNull(internal);
                try {
                    // The checked exception is logged and rethrown unchecked, because run() cannot
                    // throw checked exceptions.
                    internal.b(message);
                    return;
                } catch (q3.o_2 exception) {
                    n5.p_2.b("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    throw new RuntimeException(exception);
                }
            }
            case 3: {
                ((s3.o_2.a_2) target).b.D((String) payload);
                return;
            }
            case 4: {
                v3.b_2.e_2 reference = (v3.b_2.e_2) target;
                g0_2 format = (g0_2) payload;
                v3.b_2 manager = reference.this$0;
                // This acts only while manager.p is non-zero and the reference's d flag is false.
                // It stores e's result in c and adds the reference to n, and a null t fails at
                // requireNonNull.
                if (manager.p != 0 && !reference.d) {
                    Looper looper = manager.t;
                    Objects.requireNonNull(looper);
                    reference.c = manager.e(looper, reference.b, format, false);
                    reference.this$0.n.add(reference);
                }
                return;
            }
            case 5: {
                i4.f_2 task = (i4.f_2) target;
                Runnable runnable = (Runnable) payload;
                // Under lock task.a, and unless l is set, k is decremented, and the runnable runs
                // only when k reaches exactly 0. For example, k=1 becomes 0 and runs; k=0 becomes
                // -1 and reports an IllegalStateException instead. Exceptions from the runnable go
                // to c, wrapped in IllegalStateException unless they already are one.
                synchronized (task.a) {
                    if (!task.l) {
                        long remaining = task.k - 1;
                        task.k = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                task.c(new IllegalStateException());
                            } else {
                                task.a();
                                try {
                                    runnable.run();
                                } catch (IllegalStateException e) {
                                    task.c(e);
                                } catch (Exception e) {
                                    task.c(new IllegalStateException(e));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                s4.y_2 period = (s4.y_2) target;
                w3.w_2 seekMap = (w3.w_2) payload;
                // y takes the seek map itself only when r is null; otherwise a new w_2.b_2 built
                // from -9223372036854775807L and 0 is stored.
                period.y = period.r == null ? seekMap : new w3.w_2.b_2(-9223372036854775807L, 0L);
                period.z = seekMap.g();
                // A is true only when F is -1 and g() returns -9223372036854775807L; B is then 7,
                // otherwise 1.
                boolean live = period.F == -1 && seekMap.g() == -9223372036854775807L;
                period.A = live;
                period.B = live ? 7 : 1;
                ((s4.z_2) period.g).z(period.z, seekMap.e(), period.A);
                // y() is called only when v is false.
                if (period.v) {
                    return;
                }
                period.y();
                return;
            }
            case 7: {
                y4.b_2.c_2 playlistBundle = (y4.b_2.c_2) target;
                Uri uri = (Uri) payload;
                // i is cleared before b is called with the uri.
                playlistBundle.i = false;
                playlistBundle.b(uri);
                return;
            }
            case 8: {
                n5.t_2 observer = (n5.t_2) target;
                n5.t_2.b_2 listener = (n5.t_2.b_2) payload;
                int networkType;
                // d is read under lock c, but the listener is called after the lock is released,
                // so its callback runs without holding it.
                synchronized (observer.c) {
                    networkType = observer.d;
                }
                listener.a(networkType);
                return;
            }
            case 9: {
                o5.t_2.a_2 dispatcher = (o5.t_2.a_2) target;
                o5.u_2 videoSize = (o5.u_2) payload;
                // Cases 9, 10 and 11 share this target type and differ only in which method of b
                // receives the payload.
                o5.t_2 listener = dispatcher.b;
                listener.c(videoSize);
                return;
            }
            case 10: {
                o5.t_2.a_2 dispatcher = (o5.t_2.a_2) target;
                String value = (String) payload;
                o5.t_2 listener = dispatcher.b;
                listener.g(value);
                return;
            }
            case 11: {
                o5.t_2.a_2 dispatcher = (o5.t_2.a_2) target;
                Exception exception = (Exception) payload;
                o5.t_2 listener = dispatcher.b;
                listener.B(exception);
                return;
            }
            default: {
                p5.j_2 view = (p5.j_2) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                // The old texture and surface are kept until every listener in a has the new
                // surface, and only then released; null old values are skipped.
                SurfaceTexture oldTexture = view.g;
                Surface oldSurface = view.h;
                Surface newSurface = new Surface(surfaceTexture);
                view.g = surfaceTexture;
                view.h = newSurface;
                Iterator<p5.j_2.b_2> it = view.a.iterator();
                while (it.hasNext()) {
                    it.next().e(newSurface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Overloads are chosen by static argument types. For example, a String payload gives code 3
     * with s3.o_2.a_2 and code 10 with o5.t_2.a_2.
     */
    public MessageTask(VideoModel model, StatusVideoPlayer statusVideoPlayer) {
        type = 0;
        this.target = model;
        this.payload = statusVideoPlayer;
    }

    public MessageTask(y4.b_2.c_2 playlistBundle, Uri uri) {
        type = 7;
        this.target = playlistBundle;
        this.payload = uri;
    }

    public MessageTask(b0_2 player, d0_2.d_2 update) {
        type = 1;
        this.target = player;
        this.payload = update;
    }

    public MessageTask(s4.y_2 period, w3.w_2 seekMap) {
        type = 6;
        this.target = period;
        this.payload = seekMap;
    }

    public MessageTask(s3.o_2.a_2 dispatcher, String value) {
        type = 3;
        this.target = dispatcher;
        payload = value;
    }

    public MessageTask(d0_2 internal, z0_2 message) {
        type = 2;
        target = internal;
        payload = message;
    }

    public MessageTask(v3.b_2.e_2 reference, g0_2 format) {
        type = 4;
        target = reference;
        payload = format;
    }

    public MessageTask(i4.f_2 task, Runnable runnable) {
        type = 5;
        target = task;
        payload = runnable;
    }

    /**
     * Code 12 has no case of its own and is handled by the default branch.
     */
    public MessageTask(p5.j_2 view, SurfaceTexture surfaceTexture) {
        type = 12;
        target = view;
        payload = surfaceTexture;
    }

    public MessageTask(n5.t_2 observer, n5.t_2.b_2 listener) {
        type = 8;
        target = observer;
        payload = listener;
    }

    public MessageTask(o5.t_2.a_2 dispatcher, Exception exception) {
        type = 11;
        target = dispatcher;
        payload = exception;
    }

    public MessageTask(o5.t_2.a_2 dispatcher, String value) {
        type = 10;
        target = dispatcher;
        payload = value;
    }

    public MessageTask(o5.t_2.a_2 dispatcher, o5.u_2 videoSize) {
        type = 9;
        target = dispatcher;
        payload = videoSize;
    }
}
