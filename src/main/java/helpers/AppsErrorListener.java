/*
 * Turns a failed Volley config request into an error log line plus a call to the splash callback's
 * onFailure. The callback therefore hears of every request error this listener receives.
 */
package helpers;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ui.SplashConfigCallback;

public class AppsErrorListener implements Response.ErrorListener {
    private final SplashConfigCallback callback;

    public AppsErrorListener(SplashConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("SplashActivity", "config request failed: " + error);
        callback.onFailure();
    }
}
