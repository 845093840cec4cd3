/*
 * Declares an empty final class with no fields or methods.
 */
package au.com.valbetec.loggedout.view.emailregistration;

public final class EmailRegistrationPlaceholderB {}
