package com.callavan.friendshipvideostatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callavan.friendshipvideostatus.activity.StatusMainActivity;
import com.callavan.friendshipvideostatus.activity.StatusSplashActivity;

import contentserver.ContentServer;

import util.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app as the launcher starts it: a content server on this machine (a copy of the data
 * folder, so a test may change its configuration), the JNI setting pointed at it, and each started
 * activity launched in turn.
 */
public final class AppFlow {
    public static ContentServer server;
    public static File data;

    /** Starts a content server with fresh counts for this test. */
    public static ContentServer server() throws Exception {
        if (data == null) {
            data = Files.createTempDirectory("content").toFile();
            Path source = new File("stubs/server/data").toPath();
            try (Stream<Path> files = Files.walk(source)) {
                for (Path path : (Iterable<Path>) files::iterator) {
                    Files.copy(path, data.toPath().resolve(source.relativize(path).toString()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        if (server != null) server.stop();
        server = new ContentServer(data);
        server.start(0);
        System.setProperty("status.config.url", server.configUrl());
        return server;
    }

    /** The download folder, emptied: its path is fixed when the app first reads it. */
    public static File downloads() {
        File folder = new File(StoragePaths.scopedPath);
        folder.mkdirs();
        for (File file : folder.listFiles()) file.delete();
        return folder;
    }

    /** Writes the server's config.json, with text replaced as from, to, from, to... */
    public static void config(String... replacements) throws Exception {
        String config = new String(Files.readAllBytes(new File("stubs/server/data/config.json").toPath()));
        for (int i = 0; i < replacements.length; i += 2) config = config.replace(replacements[i], replacements[i + 1]);
        Files.write(new File(data, "config.json").toPath(), config.getBytes());
    }

    /** Runs the main looper, and lets background work go on, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Waits for the activity that from starts, checks its class and launches it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = nextIntent(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next intent that from starts. */
    public static Intent nextIntent(Activity from) throws InterruptedException {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the launcher and follows it to the home screen. */
    public static StatusMainActivity home() throws Exception {
        server();
        // The user grants the storage permission that the home screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StatusSplashActivity splash = Robolectric.buildActivity(StatusSplashActivity.class).setup().get();
        return next(splash, StatusMainActivity.class);
    }

    /** Runs a second of frames, drawing the screen as the display would, so animations settle. */
    public static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /** The texts of the shown text views under view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Prints the screen's texts, and those of a dialog on it, and saves it as target/NAME.png. */
    public static void show(String name, Activity activity) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(root));
        Dialog dialog = dialog();
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            System.out.println("   dialog: " + texts(dialogRoot));
        }
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
