package app.listeners;

import com.selledor.app.LoginActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import api.ApiResult;

/**
 * Two-argument callback taking an ApiResult and a String. Both index values post handleResult to
 * the UI thread, so the activity is touched only there.
 */
public final class LoginResultHandler extends Lambda implements Function2 {
    public final int index;
    public final LoginActivity activity;

    public LoginResultHandler(LoginActivity loginActivity, int i) {
        super(2);
        this.index = i;
        this.activity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                loginActivity.runOnUiThread(new EmojiInitRunnable(loginActivity, (ApiResult) obj, (String) obj2, 0));
                return unit;
            default:
                loginActivity.runOnUiThread(new EmojiInitRunnable(loginActivity, (ApiResult) obj, (String) obj2, 1));
                return unit;
        }
    }
}
