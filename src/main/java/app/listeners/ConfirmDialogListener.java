/*
 * Handles the positive button of the app's confirmation dialogs, using the action code fixed at
 * construction: action 0 opens the system notification-listener settings screen, and any other
 * value logs the user out by clearing the stored session and returning to the login screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.selledor.app.LoginActivity;
import com.selledor.app.MainActivity;

import data.AppPreferences;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final MainActivity activity;

    public ConfirmDialogListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                mainActivity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                return;
            default:
                AppPreferences prefs = mainActivity.prefs;
                // Removes the session token and the user name and phone in one edit; apply writes
                // the change in the background rather than blocking the click.
                prefs.sharedPreferences.edit().remove("token").remove("user_name").remove("user_phone").apply();
                mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
                // Finishing the main activity keeps back navigation from returning to it after
                // logout.
                mainActivity.finish();
                return;
        }
    }
}
