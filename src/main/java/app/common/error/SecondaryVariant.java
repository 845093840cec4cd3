/*
 * Provides one shared DataEvent instance, INSTANCE, of this final subtype, which has no fields.
 */
package app.common.error;

public final class SecondaryVariant extends DataEvent {
    public static final SecondaryVariant INSTANCE = new SecondaryVariant();
}
