/*
 * Empty final class with no fields or methods.
 */
package app.lending.dashboard;

public final class PlaceholderHolder {}
