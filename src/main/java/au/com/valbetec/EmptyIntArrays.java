/*
 * Two shared zero-length int arrays, each created once; with no elements, neither can be altered.
 */
package au.com.valbetec;

public abstract class EmptyIntArrays {
    public static final int[] emptyIntArray = {};
    public static final int[] emptyIntArrayB = {};
}
