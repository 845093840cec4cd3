/*
 * Single shared marker for the empty header state; banner taps test for it with instanceof.
 */
package app.insights;

public final class InsightHeaderStateEmpty implements InsightHeaderState {
    public static final InsightHeaderStateEmpty INSTANCE = new InsightHeaderStateEmpty();
}
