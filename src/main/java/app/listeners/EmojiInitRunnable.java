/*
 * Runs one of two jobs picked by kind, casting the three object fields differently for each. Kinds
 * 0 and 1 pass an API result and error string to the login activity's handleResult;
 * LoginResultHandler posts them onto the UI thread. Any other kind requests the emoji font and
 * hands the thread pool to the font provider under its lock. It then registers a callback bound to
 * that pool; if anything in these steps throws, the callback is told and the pool is shut down.
 */
package app.listeners;

import common.ChainSolver;

import com.selledor.app.LoginActivity;

import java.util.concurrent.ThreadPoolExecutor;

import emoji.EmojiConfig;

import fonts.ExecutorCallback;
import fonts.FontProvider;
import fonts.FontResult;

import api.ApiResult;

public final class EmojiInitRunnable implements Runnable {
    public final Object callback;
    public final Object executor;
    public final int kind;
    public final Object owner;

    public EmojiInitRunnable(Object owner, Object callback, Object executor, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.executor = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.owner;
                ApiResult apiResult = (ApiResult) this.callback;
                String error = (String) this.executor;
                LoginActivity.handleResult(loginActivity, apiResult, error);
                return;
            case 1:
                LoginActivity loginActivity2 = (LoginActivity) this.owner;
                ApiResult apiResult2 = (ApiResult) this.callback;
                String error2 = (String) this.executor;
                LoginActivity.handleResult(loginActivity2, apiResult2, error2);
                return;
            default:
                EmojiConfig emojiConfig = (EmojiConfig) this.owner;
                ChainSolver chainSolver = (ChainSolver) this.callback;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.executor;
                try {
                    FontResult fontResult = ChainSolver.requestFont(emojiConfig.request);
                    if (fontResult == null) {
                        // A missing font result is turned into an exception so it takes the same
                        // failure path as any other error below.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontProvider fontProvider = fontResult.provider;
                    synchronized (fontProvider.lock) {
                        // The executor is set before register is called, so the provider already
                        // has the pool when the callback is added.
                        fontProvider.executor = threadPoolExecutor;
                    }
                    fontResult.provider.register(new ExecutorCallback(chainSolver, threadPoolExecutor));
                } catch (Throwable th) {
                    chainSolver.onFailure(th);
                    // The pool is shut down only on failure; on success it stays running for the
                    // registered callback.
                    threadPoolExecutor.shutdown();
                }
                return;
        }
    }
}
