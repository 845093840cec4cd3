/*
 * Holds one GlobalNavDirections built with arguments 1 and 0, created once and shared.
 */
package au.com.valbetec;

public abstract class LeadingInsets {
    public static final GlobalNavDirections leadingInsets = new GlobalNavDirections(1, 0);
}
