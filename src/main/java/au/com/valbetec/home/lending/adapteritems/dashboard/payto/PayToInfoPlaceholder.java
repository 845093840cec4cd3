/*
 * Declares an empty final type with no fields or methods.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

public final class PayToInfoPlaceholder {
}
