// Stand-in for two library bases that the first commit names alike: Material Components' corner
// treatment (with its theme lookups) and AndroidX emoji2's font request and load callback.
package common;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

import fonts.FontProvider;
import fonts.FontResult;

import java.nio.ByteBuffer;
import java.util.List;

public class ChainSolver {
    /** The intent that an installed emoji font provider answers. */
    public static final String LOAD_EMOJI_FONT = "androidx.content.action.LOAD_EMOJI_FONT";

    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.resourceId == 0) {
            return fallback;
        }
        return AnimationUtils.loadInterpolator(context, value.resourceId);
    }

    public static int resolveDuration(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(attr, value, true);
        return found && value.type == TypedValue.TYPE_INT_DEC ? value.data : fallback;
    }

    /** The first installed provider of the emoji font, or null when there is none. */
    public static FontResult requestFont(Context context) {
        List<ResolveInfo> providers = context.getPackageManager().queryIntentContentProviders(new Intent(LOAD_EMOJI_FONT), 0);
        // This stub takes the first provider from any package; emoji2's default config accepts
        // only a provider from a system-installed app.
        if (providers.isEmpty()) {
            return null;
        }
        return new FontResult(new FontProvider(context, providers.get(0).providerInfo.authority));
    }

    /** Called with the font's bytes once they are loaded. */
    public void onLoaded(ByteBuffer font) {
    }

    public void onFailure(Throwable throwable) {
    }
}
