/*
 * Holds one GlobalNavDirections built with arguments 0 and 0, created once and shared.
 */
package au.com.valbetec;

public abstract class ZeroInsets {
    public static final GlobalNavDirections zeroInsets = new GlobalNavDirections(0, 0);
}
