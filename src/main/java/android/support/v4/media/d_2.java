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

    /** The text, then the number. */
    public static String i(String text, int value) {
        return text + value;
    }

    /** The two texts joined (a channel name and its suffix). */
    public static String l(String first, String second) {
        return first + second;
    }

    /** The receiver check before a call on a type that has no instance: a null receiver fails. */
    public static void u(Object receiver) {
        java.util.Objects.requireNonNull(receiver);
    }
}
