/*
 * Runs one of two splash steps picked by action: 0 queues the Volley request for the first video
 * page, whose reply goes to SplashResponseHandler with type 1; any other value opens the main
 * screen.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.callavan.friendshipvideostatus.activity.StatusMainActivity;
import com.callavan.friendshipvideostatus.activity.StatusSplashActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import util.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SplashRunnable implements Runnable {
    public final int action;
    public final StatusSplashActivity activity;

    public SplashRunnable(StatusSplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.action != 0) {
            // Moves on to the main screen
            Activity splashActivity = this.activity;
            Intrinsics.checkNotNullParameter(splashActivity, "this$0");
            splashActivity.startActivity(new Intent(splashActivity, StatusMainActivity.class));
        } else {
            // Requests the first page of the video list
            StatusSplashActivity statusSplashActivity = this.activity;
            Intrinsics.checkNotNullParameter(statusSplashActivity, "this$0");
            // Appends "pageno=1" to the base address and encodes every space, so "a b" becomes
            // "a%20b"; other characters are left as they are.
            String url = StringsKt.replace(Intrinsics.stringPlus(AppConfig.instance.friendshipStatusBaseUrl, "pageno=1"), " ", "%20", false);
            StringRequest request = new StringRequest(Request.Method.GET, url, new SplashResponseHandler(statusSplashActivity, 1), VideoListExtractorFactory.defaultFactory);
            // Uses the application context for the queue; the call only queues the request and
            // returns, which is why it can run on the plain thread that SplashResponseHandler
            // starts.
            Volley.newRequestQueue(statusSplashActivity.getApplication()).add(request);
        }
    }
}
