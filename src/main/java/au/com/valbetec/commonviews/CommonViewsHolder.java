/*
 * Declares an empty final class that holds no state or behaviour.
 */
package au.com.valbetec.commonviews;

public final class CommonViewsHolder {
}
