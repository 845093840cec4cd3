/*
 * Provides two shared instances, FIRST and SECOND, of this final SoftLinkingErrorHolder subtype.
 */
package app.evreto;

public final class HandlerVariant extends SoftLinkingErrorHolder {
    public static final HandlerVariant FIRST = new HandlerVariant();
    public static final HandlerVariant SECOND = new HandlerVariant();
}
