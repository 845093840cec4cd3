/*
 * Provides two shared DataEvent instances, FIRST and SECOND, of this final subtype.
 */
package app.common.error;

public final class PrimaryVariant extends DataEvent {
    public static final PrimaryVariant FIRST = new PrimaryVariant();
    public static final PrimaryVariant SECOND = new PrimaryVariant();
}
