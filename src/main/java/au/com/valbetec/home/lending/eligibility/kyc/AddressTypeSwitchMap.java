/*
 * Fills the same AddressType table again in the static initialiser: CURRENT maps to 1 and PREVIOUS
 * to 2.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

// Ordinal lookup table for switch statements over AddressType.
public abstract class AddressTypeSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$home$lending$eligibility$kyc$AddressType;

    static {
        int[] mapping = new int[AddressType.values().length];
        try {
            mapping[AddressType.CURRENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddressType.PREVIOUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Assigned only after both entries are tried, so readers see the finished array.
        $SwitchMap$au$com$cheq$home$lending$eligibility$kyc$AddressType = mapping;
    }
}
