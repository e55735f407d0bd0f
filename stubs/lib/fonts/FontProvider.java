// Stand-in for AndroidX emoji2's font loader: reads the font that a content provider serves.
package fonts;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

public final class FontProvider {
    /** The path under the provider's authority that serves the font file. */
    public static final String FONT_PATH = "emoji-font";
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;
    public final Context context;
    public final String authority;

    public FontProvider(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    /** Loads the font on the executor and reports it, or the failure, to the callback. */
    public void register(ExecutorCallback callback) {
        ThreadPoolExecutor loader;
        synchronized (lock) {
            loader = executor;
        }
        loader.execute(() -> {
            ByteBuffer font;
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse("content://" + authority + "/" + FONT_PATH))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    out.write(chunk, 0, n);
                }
                font = ByteBuffer.wrap(out.toByteArray());
            } catch (Throwable th) {
                callback.onFailure(th);
                return;
            }
            callback.onLoaded(font);
        });
    }
}
