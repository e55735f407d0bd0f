// Stand-in for AndroidX emoji2's font request config: what the font provider is looked up with.
package emoji;

import android.content.Context;

public final class EmojiConfig {
    public final Context request;

    public EmojiConfig(Context request) {
        this.request = request;
    }
}
