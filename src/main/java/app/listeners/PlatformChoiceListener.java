/*
 * Saves each checkbox toggle of the platform dialog as soon as it happens: the clicked index
 * selects an entry in the list given at construction, and that entry's key names the preference
 * "platform_" plus key, which is set to the new checked state. The list must share the dialog's
 * item order.
 */
package app.listeners;

import android.content.DialogInterface;

import com.selledor.app.MainActivity;

import data.AppPreferences;

import java.util.List;
import java.util.Map;

public final class PlatformChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final List platforms;
    public final MainActivity activity;

    public PlatformChoiceListener(MainActivity activity, List platforms) {
        this.activity = activity;
        this.platforms = platforms;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        MainActivity mainActivity = this.activity;
        AppPreferences prefs = mainActivity.prefs;
        String key = (String) ((Map.Entry) this.platforms.get(which)).getKey();
        prefs.sharedPreferences.edit().putBoolean("platform_".concat(key), isChecked).apply();
    }
}
