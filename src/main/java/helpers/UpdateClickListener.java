/*
 * Handles the update dialog's button by asking the system to view the stored address with
 * ACTION_VIEW.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The update dialog's button: opens the update's address. */
public class UpdateClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String url;

    public UpdateClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // Uri.parse does no validation. If no installed app can handle the address, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
