/*
 * Click handler tied to one activity; each tap starts the premium screen from that activity, and
 * the tapped view itself is never read.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorridor.mcpe.mods.activity.EBMM_PremiumActivity;

public class RemoveAdsClickListener implements View.OnClickListener {
    private final Activity activity;

    public RemoveAdsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, EBMM_PremiumActivity.class));
    }
}
