/*
 * Splash screen that, when the device is online, sends a Volley GET to the URL returned by the
 * native method stringFromJNI and hands the reply to SplashResponseHandler; when offline it shows
 * a non-cancelable dialog and sends nothing. handleResponse parses a JSON reply and, when
 * "success" is "yes", shows a non-cancelable update dialog built from the "updateapp" object. The
 * native library is loaded in a static block, so stringFromJNI is callable by the time onCreate
 * runs.
 */
package com.callavan.friendshipvideostatus.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.callavan.friendshipvideostatus.R;

import app.callbacks.DialogClickListener;
import app.callbacks.ExtractorCallbacks;
import app.callbacks.SplashResponseHandler;

import app.player.helper.UpdateClickListener;
import util.NetworkCheck;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

@SuppressLint("CustomSplashScreen")
public final class StatusSplashActivity extends AppCompatActivity {

    public String friendshipCatName;
    public String responseJson;

    static {
        // Runs once when the class is initialised, before any instance exists; if the library
        // cannot be loaded, class initialisation fails with an error.
        System.loadLibrary("radhekrishnavideostatus");
    }

    /**
     * Any "success" value other than "yes" does nothing. A missing "success", "updateapp",
     * "message" or "app_bundle" key, or text that is not JSON, throws JSONException and ends in a
     * toast instead of a dialog.
     */
    public final void handleResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String str_success = object.getString("success");
            if (str_success.equals("yes")) {
                JSONObject resArr = object.getJSONObject("updateapp");
                String message = resArr.getString("message");
                String appLink = resArr.getString("app_bundle");
                // The parameter is reused to carry the app_bundle value into UpdateClickListener.
                response = appLink;
                AlertDialog.Builder builder = new AlertDialog.Builder(StatusSplashActivity.this);
                @SuppressLint("InflateParams")
                View view = getLayoutInflater().inflate(R.layout.update_alert_dialog_layout, null);
                TextView subMsg = view.findViewById(R.id.subMsg);
                TextView txtUpdate = view.findViewById(R.id.txtUpdate);
                builder.setView(view);
                subMsg.setText(message);

                AlertDialog updateDialog = builder.create();
                txtUpdate.setOnClickListener(new UpdateClickListener(updateDialog, StatusSplashActivity.this, response));

                // Non-cancelable, so back presses and outside taps leave the dialog open.
                updateDialog.setCancelable(false);
                updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Objects.requireNonNull(updateDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Objects.requireNonNull(updateDialog.getWindow()).setGravity(Gravity.CENTER);
                updateDialog.show();

            }
        } catch (JSONException exception) {
            Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    public final native String stringFromJNI();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // When offline, the dialog cannot be dismissed with back, and the return skips the
        // request, so no network call is made.
        if (!(NetworkCheck.isConnected(this))) {

            AlertDialog.Builder builder = new AlertDialog.Builder(StatusSplashActivity.this);
            builder.setCancelable(false);
            View view = LayoutInflater.from(this).inflate(R.layout.exit_internet, null);
            builder.setView(view);
            CardView ok_button = view.findViewById(R.id.ok);
            AlertDialog dialog = builder.create();
            ok_button.setOnClickListener(new DialogClickListener(dialog, StatusSplashActivity.this));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            return;
        }

        // Volley delivers both the response and the error callback on the main thread; a new
        // request queue is created on each onCreate.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, stringFromJNI(), new SplashResponseHandler(this, 0), ExtractorCallbacks.defaultCallbacks);
        Volley.newRequestQueue(this).add(stringRequest);

    }

}
