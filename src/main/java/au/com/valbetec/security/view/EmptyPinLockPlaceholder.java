/*
 * Declares an empty final class with no fields or methods.
 */
package au.com.valbetec.security.view;

public final class EmptyPinLockPlaceholder {}
