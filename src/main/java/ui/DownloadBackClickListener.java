/*
 * Gives the download screen the same back behavior as the shared back listener.
 */
package ui;

import com.lorridor.mcpe.mods.activity.DownloadActivity;

public class DownloadBackClickListener extends BackClickListener {
    public DownloadBackClickListener(DownloadActivity activity) {
        super(activity);
    }
}
