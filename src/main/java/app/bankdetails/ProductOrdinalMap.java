package app.bankdetails;

import au.com.valbetec.home.lending.eligibility.overview.Product;

public abstract class ProductOrdinalMap {

    public static final int[] PRODUCT_ORDER;

    static {
        // Products other than TRA keep the default 0, so only TRA maps to 1.
        int[] ordinals = new int[Product.values().length];
        try {
            ordinals[Product.TRA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // The constant may be absent at runtime; leave its slot unmapped.
        }
        PRODUCT_ORDER = ordinals;
    }
}
