/*
 * Final class declaring no fields or methods; its instances hold no data.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

public final class PayToEmptyHolderB {
}
