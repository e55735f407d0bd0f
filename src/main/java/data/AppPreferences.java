/*
 * Wraps the private preferences file named selledor. Callers read and write sharedPreferences
 * directly with the keys token, user_name, user_phone, server_url and platform_ followed by a
 * package name. getServerUrl falls back to DEFAULT_SERVER_URL until a server_url is saved.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's saved settings: the server address, the session and the platform_ flags.
 */
public final class AppPreferences {
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080";
    /** Each platform's Android app package, mapped to its platform key, in menu order. */
    public static final Map<String, String> platforms = new LinkedHashMap<>();

    static {
        platforms.put("com.grability.rappi", "rappi");
        platforms.put("br.com.brainweb.ifood", "ifood");
        platforms.put("com.ubercab.eats", "uber_eats");
        platforms.put("com.didiglobal.food", "didi_food");
        platforms.put("com.pedidosya", "pedidosya");
        platforms.put("com.whatsapp", "whatsapp");
    }

    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        // Every instance built from any context of the app opens the same named file, so separate
        // instances see each other's commits.
        this.sharedPreferences = context.getSharedPreferences("selledor", Context.MODE_PRIVATE);
    }

    public String getServerUrl() {
        return sharedPreferences.getString("server_url", DEFAULT_SERVER_URL);
    }
}
