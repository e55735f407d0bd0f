/*
 * Saves the URL typed in the server dialog. The text is trimmed of whitespace and trailing slashes
 * and accepted only if it begins with "http". An accepted URL is written to shared preferences
 * under server_url, and the activity's API client is replaced with one built on the new base.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.selledor.app.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import api.ApiClient;

import data.AppPreferences;

public final class ServerUrlListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final LoginActivity activity;

    public ServerUrlListener(EditText input, LoginActivity activity) {
        this.input = input;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        EditText editText = this.input;
        LoginActivity loginActivity = this.activity;
        String url = StringsKt.trimEnd(StringsKt.trim(editText.getText().toString()).toString(), '/');
        if (StringsKt.startsWith(url, "http", false)) {
            AppPreferences appPreferences = loginActivity.prefs;
            if (appPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            // apply writes the preference asynchronously; the new client is created right away
            // rather than reloaded from preferences.
            appPreferences.sharedPreferences.edit().putString("server_url", url).apply();
            loginActivity.api = new ApiClient(url);
            Toast.makeText(loginActivity, "Servidor actualizado", Toast.LENGTH_SHORT).show();
        }
    }
}
