package ui;

import com.android.volley.Response;
import com.lorridor.mcpe.mods.activity.SplashActivity;

/**
 * The splash's config request: an answer is parsed and stored; without one, the splash goes on
 * with the config stored last.
 */
public class SplashConfigCallback implements Response.Listener<String> {
    private final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        SplashActivity.Companion.parseConfig(activity, response);
    }

    public void onFailure() {
        activity.checkUpdateAndProceed();
    }
}
