/*
 * Entry screen that either forwards a user holding a stored token to MainActivity or shows the
 * login form. onCreate reads the server address once into an ApiClient and gives three buttons a
 * LoginButtonListener each, told apart by 0, 1 and 2. handleResult is where a finished request
 * lands: it re-enables the form, then either shows the error as a toast or saves the session and
 * moves on.
 */
package com.selledor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import api.ApiClient;
import api.ApiResult;
import app.listeners.LoginButtonListener;
import data.AppPreferences;
import databinding.ActivityLoginBinding;

/**
 * Login and registration. A saved session skips straight to MainActivity.
 */
public final class LoginActivity extends Activity {
    public ActivityLoginBinding binding;
    public ApiClient api;
    public AppPreferences prefs;
    public boolean isRegisterMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppPreferences(this);
        // The token check runs before anything is inflated, so with a saved session binding and
        // api stay null and the form is never built.
        if (prefs.sharedPreferences.getString("token", null) != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        api = new ApiClient(prefs.getServerUrl());
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.submitButton.setOnClickListener(new LoginButtonListener(this, 0));
        binding.toggleButton.setOnClickListener(new LoginButtonListener(this, 1));
        binding.serverButton.setOnClickListener(new LoginButtonListener(this, 2));
    }

    /** Runs on the UI thread with the server's result, or with an error message. */
    public static void handleResult(LoginActivity activity, ApiResult result, String error) {
        // Re-enabled before the branch, so the form is usable again after a failure as well as a
        // success.
        activity.binding.submitButton.setEnabled(true);
        activity.binding.progressBar.setVisibility(View.GONE);
        if (result == null) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            return;
        }
        // apply() writes in the background, and the token saved here is what onCreate checks on
        // the next launch.
        activity.prefs.sharedPreferences.edit()
                .putString("token", result.token)
                .putString("user_name", result.user.name)
                .putString("user_phone", result.user.phone)
                .apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
