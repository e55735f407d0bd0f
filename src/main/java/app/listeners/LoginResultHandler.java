/*
 * Two-argument Kotlin callback that takes an API result and an error string and posts them to the
 * activity's UI thread. It wraps them in an EmojiInitRunnable of kind 0 or 1, matching this
 * handler's index, and returns Unit.
 */
package app.listeners;

import com.selledor.app.LoginActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import api.ApiResult;

public final class LoginResultHandler extends Lambda implements Function2 {
    public final int index;
    public final LoginActivity activity;

    public LoginResultHandler(LoginActivity loginActivity, int index) {
        // The argument 2 gives the Lambda base class this function's arity.
        super(2);
        this.index = index;
        this.activity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object result, Object error) {
        LoginActivity loginActivity = this.activity;
        switch (this.index) {
            case 0:
                loginActivity.runOnUiThread(new EmojiInitRunnable(loginActivity, (ApiResult) result, (String) error, 0));
                return Unit.INSTANCE;
            default:
                loginActivity.runOnUiThread(new EmojiInitRunnable(loginActivity, (ApiResult) result, (String) error, 1));
                return Unit.INSTANCE;
        }
    }
}
