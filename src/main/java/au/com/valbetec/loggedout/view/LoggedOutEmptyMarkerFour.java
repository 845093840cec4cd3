/*
 * Final class without fields or methods, so it holds no state.
 */
package au.com.valbetec.loggedout.view;

public final class LoggedOutEmptyMarkerFour {
}
