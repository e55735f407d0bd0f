// Stand-in for AndroidX emoji2's load callback: hands the outcome on, then ends the loader thread.
package fonts;

import common.ChainSolver;

import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorCallback {
    public final ChainSolver callback;
    public final ThreadPoolExecutor executor;

    public ExecutorCallback(ChainSolver callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(ByteBuffer font) {
        callback.onLoaded(font);
        executor.shutdown();
    }

    public void onFailure(Throwable throwable) {
        callback.onFailure(throwable);
        executor.shutdown();
    }
}
