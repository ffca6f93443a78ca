/*
 * Click handler bound to one activity; each tap builds a new intent for the search screen and
 * starts it from that activity.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorridor.mcpe.mods.activity.EBMM_SearchActivity;

/** Opens the search of the screen's data type. */
public class SearchClickListener implements View.OnClickListener {
    private final Activity activity;

    public SearchClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EBMM_SearchActivity.class);
        // Copied unchanged, so a launching intent without a "dataType" extra passes null on to the
        // search screen.
        intent.putExtra("dataType", activity.getIntent().getStringExtra("dataType"));
        activity.startActivity(intent);
    }
}
