/*
 * Shows activity_main and gives its three buttons one MenuClickListener each, told apart by 0, 1
 * and 2. prefs is set before the listeners exist, so they can read and change saved flags and the
 * session through the activity.
 */
package com.selledor.app;

import android.app.Activity;
import android.os.Bundle;

import app.listeners.MenuClickListener;
import data.AppPreferences;

/**
 * The main screen: platforms to monitor, log out and notification access.
 */
public final class MainActivity extends Activity {
    public AppPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppPreferences(this);
        setContentView(R.layout.activity_main);
        findViewById(R.id.platformsButton).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.logoutButton).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.notificationButton).setOnClickListener(new MenuClickListener(this, 2));
    }
}
