// Stand-in for AndroidX emoji2's font lookup result: the provider that serves the font.
package fonts;

public final class FontResult {
    public final FontProvider provider;

    public FontResult(FontProvider provider) {
        this.provider = provider;
    }
}
