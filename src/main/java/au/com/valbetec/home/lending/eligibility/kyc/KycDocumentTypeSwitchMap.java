/*
 * Maps KycDocumentType ordinals to case numbers, MEDICARE_CARD 1, PASSPORT 2, DRIVING_LICENCE 3,
 * filled once when the class loads.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

// Ordinal lookup table for switch statements over KycDocumentType.
public abstract class KycDocumentTypeSwitchMap {
    public static final int[] $SwitchMap$au$com$cheq$home$lending$eligibility$kyc$KycDocumentType;

    static {
        // Sized by values() so an unlisted constant keeps slot value 0 and a lookup by its ordinal
        // stays in bounds.
        int[] mapping = new int[KycDocumentType.values().length];
        try {
            mapping[KycDocumentType.MEDICARE_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KycDocumentType.PASSPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KycDocumentType.DRIVING_LICENCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$home$lending$eligibility$kyc$KycDocumentType = mapping;
    }
}
