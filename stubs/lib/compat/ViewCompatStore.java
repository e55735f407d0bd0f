// Stand-in for AndroidX ViewCompat's per-view store.
package compat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatStore {
    public static final WeakHashMap<View, Object> tags = new WeakHashMap<>();
}
