/*
 * Holds the same ordinal-to-case table as AddressTypeOrdinalMap: CURRENT gives 1, PREVIOUS gives
 * 2, and any other slot stays 0.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

// Ordinal lookup table for switch statements over AddressType.
public abstract class AddressTypeOrdinalSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$home$lending$eligibility$kyc$AddressType;

    static {
        // Sized from values() so every ordinal indexes in bounds.
        int[] mapping = new int[AddressType.values().length];
        try {
            mapping[AddressType.CURRENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddressType.PREVIOUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$home$lending$eligibility$kyc$AddressType = mapping;
    }
}
