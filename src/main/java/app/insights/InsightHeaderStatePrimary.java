/*
 * Primary header state; INSTANCE and DEFAULT are two separate objects, so compare by type with
 * instanceof, not with ==.
 */
package app.insights;

public final class InsightHeaderStatePrimary implements InsightHeaderState {
    public static final InsightHeaderStatePrimary INSTANCE = new InsightHeaderStatePrimary();
    public static final InsightHeaderStatePrimary DEFAULT = new InsightHeaderStatePrimary();
}
