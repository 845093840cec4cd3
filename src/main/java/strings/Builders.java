package strings;

/**
 * String building shared by generated toString methods.
 */
public final class Builders {
    private Builders() {
    }

    /**
     * Appends the value, then the suffix, and returns the built string.
     */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
