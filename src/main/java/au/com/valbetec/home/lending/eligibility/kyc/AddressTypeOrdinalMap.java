/*
 * Maps AddressType ordinals to case numbers, CURRENT to 1 and PREVIOUS to 2, once at class load.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

// Ordinal lookup table for switch statements over AddressType.
public abstract class AddressTypeOrdinalMap {
    public static final int[] $SwitchMap$au$com$cheq$home$lending$eligibility$kyc$AddressType;

    static {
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
