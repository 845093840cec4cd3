package charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets stream metadata is read with: UTF-8 first, ISO-8859-1 when UTF-8 fails.
 */
public final class CharsetHolder {

    public static final Charset primary = StandardCharsets.UTF_8;
    public static final Charset fallback = StandardCharsets.ISO_8859_1;

    private CharsetHolder() {
    }
}
