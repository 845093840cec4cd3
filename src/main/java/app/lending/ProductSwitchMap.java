/*
 * Builds a table indexed by Product ordinal that gives PayAdvance case 1 and TRA case 2, while
 * every other product stays 0.
 */
package app.lending;

import au.com.valbetec.home.lending.eligibility.overview.Product;

// Ordinal lookup table for switches over Product.
public abstract class ProductSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$home$lending$eligibility$overview$Product;

    static {
        int[] productMap = new int[Product.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught so the other
        // entry is still set.
        try {
            productMap[Product.PayAdvance.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            productMap[Product.TRA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$au$com$cheq$home$lending$eligibility$overview$Product = productMap;
    }
}
