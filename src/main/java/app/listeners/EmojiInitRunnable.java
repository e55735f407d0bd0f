package app.listeners;

import common.ChainSolver;

import com.selledor.app.LoginActivity;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import emoji.EmojiConfig;

import fonts.ExecutorCallback;
import fonts.FontProvider;
import fonts.FontResult;

import api.ApiResult;

/**
 * Runnable for three jobs chosen by kind. The meaning and type of the three Object fields change
 * with kind, so they must match or the casts fail.
 */
public final class EmojiInitRunnable implements Runnable {
    public final Object callback;
    public final Object executor;
    public final int kind;
    public final Object owner;

    public EmojiInitRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.callback = obj2;
        this.executor = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 1 do the same thing: pass an ApiResult and a String to the activity's
            // handleResult.
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.owner;
                ApiResult apiResult = (ApiResult) this.callback;
                String str = (String) this.executor;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                LoginActivity.handleResult(loginActivity, apiResult, str);
                return;
            case 1:
                LoginActivity loginActivity2 = (LoginActivity) this.owner;
                ApiResult apiResult2 = (ApiResult) this.callback;
                String str2 = (String) this.executor;
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                LoginActivity.handleResult(loginActivity2, apiResult2, str2);
                return;
            default:
                EmojiConfig emojiConfig = (EmojiConfig) this.owner;
                ChainSolver chainSolver = (ChainSolver) this.callback;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.executor;
                emojiConfig.getClass();
                // Any failure, including a missing provider, goes to the callback's onFailure and
                // shuts the executor down. On success the executor stays in use.
                try {
                    FontResult fontResult = ChainSolver.requestFont(emojiConfig.request);
                    if (fontResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontProvider fontProvider = (FontProvider) fontResult.provider;
                    // The executor is set under the provider's lock before the callback is
                    // registered.
                    synchronized (fontProvider.lock) {
                        fontProvider.executor = threadPoolExecutor;
                    }
                    fontResult.provider.register(new ExecutorCallback(chainSolver, threadPoolExecutor));
                } catch (Throwable th) {
                    chainSolver.onFailure(th);
                    threadPoolExecutor.shutdown();
                }
                return;
        }
    }
}
