package utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** The exit dialog's Exit: closes the dialog and the app. */
public class DialogExitListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Activity activity;

    public DialogExitListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
