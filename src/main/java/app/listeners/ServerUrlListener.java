package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.selledor.app.LoginActivity;

import checks.Preconditions;

import text.Strings;

import api.ApiClient;

import storage.AppPreferences;

/**
 * Saves the edited server address and replaces the activity's API client, so later requests use
 * the new address at once.
 */
public final class ServerUrlListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final LoginActivity activity;

    public ServerUrlListener(EditText editText, LoginActivity loginActivity) {
        this.input = editText;
        this.activity = loginActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.input;
        Preconditions.checkNotNullParameter("$input", editText);
        LoginActivity loginActivity = this.activity;
        Preconditions.checkNotNullParameter("this$0", loginActivity);
        String url = Strings.trimEnd(Strings.trim(editText.getText().toString()).toString(), '/');
        // Input not starting with "http" is dropped without saving or any message. "https"
        // addresses pass.
        if (Strings.startsWith(url, "http", false)) {
            AppPreferences appPreferences = loginActivity.prefs;
            if (appPreferences == null) {
                Preconditions.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            appPreferences.sharedPreferences.edit().putString("server_url", url).apply();
            loginActivity.api = new ApiClient(url);
            Toast.makeText(loginActivity, "Servidor actualizado", 0).show();
        }
    }
}
