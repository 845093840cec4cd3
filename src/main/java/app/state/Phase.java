package app.state;

/**
 * Seven distinct Phase instances act as named constants. They have no fields, so they differ only
 * by reference, and each is a LoadingTarget.
 */
public final class Phase implements LoadingTarget {

    public static final Phase INITIAL = new Phase();
    public static final Phase LOADING = new Phase();
    public static final Phase READY = new Phase();
    public static final Phase ERROR = new Phase();
    public static final Phase DONE = new Phase();
    public static final Phase CANCELLED = new Phase();
    public static final Phase RETRY = new Phase();
}
