/*
 * Empty final class with no members or behaviour.
 */
package au.com.valbetec.loggedout.view;

public final class LoggedOutViewStubThree {}
