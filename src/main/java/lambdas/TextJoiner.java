package lambdas;

/**
 * String building for the callers that join text (the log trees, survey keys, bindings): Kotlin's
 * string templates as they read from Java.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** A builder holding {@code first} then {@code second}, for more to be appended. */
    public static StringBuilder startWith(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String concat(String prefix, String text, char suffix) {
        return prefix + text + suffix;
    }
}
