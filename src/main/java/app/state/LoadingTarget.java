package app.state;

/**
 * What a loading indicator points at: a Phase, or a screen's own targets.
 */
public interface LoadingTarget {
}
