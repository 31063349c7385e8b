/*
 * Checks the player's download, WhatsApp, share and delete actions against the local content
 * server. Each test starts on the home screen with the download folder emptied and opens a player
 * page through PlayerTest. It then watches the server's per-video download count, the progress
 * dialog, and the file saved under StoragePaths.scopedPath as FriendshipStatus_ plus the videoId
 * plus .mp4. saved names the file the app writes and served the file the server sends, so their
 * bytes can be compared.
 */
package com.callavan.friendshipvideostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.callavan.friendshipvideostatus.activity.StatusFavListActivity;
import com.callavan.friendshipvideostatus.activity.StatusMainActivity;
import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import app.model.VideoModel;
import util.AppConfig;
import util.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerDownloadTest {
    StatusMainActivity home;

    @Before
    public void setUp() throws Exception {
        home = AppFlow.home();
        // Empties the download folder, so a file left by an earlier test cannot count as already
        // downloaded.
        AppFlow.downloads();
    }

    static File saved(VideoModel video) {
        return new File(StoragePaths.scopedPath, "FriendshipStatus_" + video.videoId + ".mp4");
    }

    static File served(VideoModel video) {
        // The served file is found from the last path segment of the video's URL, inside the
        // copied data folder's videos directory.
        return new File(AppFlow.data, "videos/" + video.videoFileName.substring(video.videoFileName.lastIndexOf('/') + 1));
    }

    @Test
    public void downloadAfterPromoSavesVideoCountsItAndClosesDialog() throws Exception {
        StatusVideoPlayer player = PlayerTest.player(home, 2);
        VideoModel video = player.adapter.items.get(2);
        View download = PlayerTest.page(player, 2).binding.ivDownload;
        // The download tap first shows the promo; the progress dialog appears only after the promo
        // is closed.
        download.performClick();
        assertEquals(View.VISIBLE, player.getInterstitialLayout().getVisibility());
        player.getInterstitialImage().performClick();
        assertEquals(AppConfig.instance.qureka, shadowOf(player).getNextStartedActivity().getDataString());
        player.getCloseButton().performClick();
        assertEquals(View.GONE, player.getInterstitialLayout().getVisibility());
        assertTrue(player.getProgressDialog().isShowing());
        // A server count of 1 together with a closed progress dialog marks the end of the
        // download; the size label then reads 100 %.
        AppFlow.idleUntil(() -> AppFlow.server.downloads(video.videoId) == 1 && !player.getProgressDialog().isShowing());
        assertEquals("100 % ", player.size.getText().toString());
        assertArrayEquals(Files.readAllBytes(served(video).toPath()), Files.readAllBytes(saved(video).toPath()));
        // The page's download count label is waited for on its own, as it can update after the
        // dialog closes.
        AppFlow.idleUntil(() -> "1".equals(PlayerTest.page(player, 2).binding.downloadCount.getText().toString()));

        // A second tap finds the saved file, so it only shows a toast and the server count stays
        // at 1.
        download.performClick();
        assertEquals("The video has been already downloaded..!!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppFlow.server.downloads(video.videoId));
    }

    @Test
    public void downloadWithoutPermissionAsksForIt() throws Exception {
        // Denied on the home screen too, so no download folder was made.
        assertTrue(AppFlow.downloads().delete());
        // With write permission denied, the download tap shows a toast and requests permissions,
        // and no progress dialog is ever created.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StatusVideoPlayer player = PlayerTest.player(home, 1);
        VideoModel video = player.adapter.items.get(1);
        PlayerTest.page(player, 1).binding.ivDownload.performClick();
        player.onBackPressed();
        assertEquals(View.GONE, player.getInterstitialLayout().getVisibility());
        assertEquals("You must give storage permission..!!", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(player).getNextStartedActivity().getAction());
        assertNull(player.getProgressDialog());

        // Granted in the player: the next tap saves the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlayerTest.page(player, 1).binding.ivDownload.performClick();
        AppFlow.idleUntil(() -> AppFlow.server.downloads(video.videoId) == 1 && !player.getProgressDialog().isShowing());
        assertArrayEquals(Files.readAllBytes(served(video).toPath()), Files.readAllBytes(saved(video).toPath()));
    }

    @Test
    public void failedDownloadClosesDialog() throws Exception {
        StatusVideoPlayer player = PlayerTest.player(home, 3);
        VideoModel video = player.adapter.items.get(3);
        File moved = new File(AppFlow.data, "moved.mp4");
        // With the served file moved away, the download fails: the dialog still closes and the
        // server count stays at 0.
        assertTrue(served(video).renameTo(moved));
        try {
            PlayerTest.page(player, 3).binding.ivDownload.performClick();
            player.getCloseButton().performClick();
            AppFlow.idleUntil(() -> !player.getProgressDialog().isShowing());
            assertEquals(0, AppFlow.server.downloads(video.videoId));
        } finally {
            // The file is moved back in finally, so the shared data folder stays whole for later
            // tests even if an assertion fails.
            moved.renameTo(served(video));
        }

        // The connection drops after the first kilobyte: no part of the file stays behind.
        try (ServerSocket dropping = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                while (true) {
                    try (Socket socket = dropping.accept()) {
                        socket.getInputStream().read(new byte[4096]);
                        // Each reply declares chunked encoding and sends one chunk of 0x400, that
                        // is 1024, bytes. The socket then closes without the terminating
                        // zero-length chunk, so the body is cut short.
                        socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n" + "x".repeat(1024) + "\r\n").getBytes());
                    } catch (IOException closed) {
                        return;
                    }
                }
            }).start();
            // The model object held by the player's adapter gets the dropping server's URL, so the
            // next tap downloads from it.
            video.videoFileName = "http://127.0.0.1:" + dropping.getLocalPort() + "/video.mp4";
            // The earlier dialog is kept so that the wait can tell the new download's dialog apart
            // from it.
            Dialog failed = player.getProgressDialog();
            PlayerTest.page(player, 3).binding.ivDownload.performClick();
            AppFlow.idleUntil(() -> player.getProgressDialog() != failed && !player.getProgressDialog().isShowing());
            assertFalse(saved(video).exists());
        }
    }

    @Test
    public void whatsAppAndShareSaveOnceThenHandTheFileOn() throws Exception {
        StatusVideoPlayer player = PlayerTest.player(home, 4);
        VideoModel video = player.adapter.items.get(4);
        PlayerTest.page(player, 4).binding.ivShareWp.performClick();
        player.onBackPressed();
        Intent whatsApp = AppFlow.nextIntent(player);
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("video/*", whatsApp.getType());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(Uri.fromFile(saved(video)), whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(1, AppFlow.server.downloads(video.videoId));

        // Sharing after that reuses the saved file: the chooser wraps a send of the same Uri, and
        // the server count stays at 1.
        PlayerTest.page(player, 4).binding.ivShare.performClick();
        Intent chooser = AppFlow.nextIntent(player);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved(video)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(1, AppFlow.server.downloads(video.videoId));

        // With checkActivities on, the WhatsApp intent resolves to nothing, so the app reports
        // that WhatsApp is not installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PlayerTest.page(player, 4).binding.ivShareWp.performClick();
        AppFlow.idleUntil(() -> "WhatsApp is not installed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savedPagesShareAndDeleteTheirFile() throws Exception {
        VideoModel video = AppConfig.instance.statusData.videos.get(0);
        // The served bytes are copied to the saved name, so the file counts as a finished download
        // without a request to the server.
        Files.copy(served(video).toPath(), saved(video).toPath());
        StatusFavListActivity downloads = FavListTest.open(home, "download");
        File file = new File(AppConfig.instance.downloadItems.get(0).videoFileName);
        HomeTest.tap(downloads.findViewById(R.id.recycler_view), 0);
        // Closing the promo on the downloads list starts the player on the saved entry.
        downloads.ivClose.performClick();
        StatusVideoPlayer player = AppFlow.next(downloads, StatusVideoPlayer.class);
        AppFlow.idleUntil(() -> PlayerTest.page(player, 0) != null);
        PlayerTest.page(player, 0).binding.ivShareWp.performClick();
        assertEquals("com.whatsapp", AppFlow.nextIntent(player).getPackage());
        PlayerTest.page(player, 0).binding.ivShare.performClick();
        assertEquals(Intent.ACTION_CHOOSER, AppFlow.nextIntent(player).getAction());
        // A page opened from the downloads list hides its download button, and its WhatsApp and
        // share taps start their intents at once.
        assertEquals(View.GONE, PlayerTest.page(player, 0).binding.ivDownload.getVisibility());

        PlayerTest.page(player, 0).binding.ivDelete.performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) AppFlow.dialog();
        // Cancelling the delete confirmation keeps the file.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppFlow.idleUntil(() -> !dialog.isShowing());
        assertTrue(file.exists());
        // Confirming the delete removes the file and finishes the player.
        PlayerTest.page(player, 0).binding.ivDelete.performClick();
        ((androidx.appcompat.app.AlertDialog) AppFlow.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idleUntil(player::isFinishing);
        assertFalse(file.exists());
        assertNull(AppFlow.dialog());
    }
}
