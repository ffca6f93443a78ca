package ui;

import android.app.Activity;
import android.view.View;

/** Back in a screen's tool bar: the same as the device's back. */
public class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
