package android.support.v4.media;

/**
 * Shared string helpers that several classes call.
 */
public final class d_2 {
    private d_2() {
    }

    /** Appends the class's name, then the text. */
    public static void t(Class type, StringBuilder builder, String text) {
        builder.append(type.getName()).append(text);
    }
}
