package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shared error listener of the player's counter requests; a failed count is only logged.
 */
public final class ErrorHandler implements Response.ErrorListener {
    public static final ErrorHandler instance = new ErrorHandler();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("zzzz", "onErrorResponse: " + error);
    }
}
