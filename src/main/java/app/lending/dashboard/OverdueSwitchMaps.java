/*
 * Builds two ordinal-indexed lookup tables when the class loads, one for
 * OverdueDetailResponse.OverdueStatus and one for ActivitiesItem.ProductPartnerCode. Each table
 * turns a constant into its switch case number, and any unlisted constant keeps 0.
 */
package app.lending.dashboard;

import au.com.valbetec.data.lending.ActivitiesItem;
import au.com.valbetec.data.lending.OverdueDetailResponse;

public abstract class OverdueSwitchMaps {
    public static final int[] $SwitchMap$au$com$cheq$data$lending$OverdueDetailResponse$OverdueStatus;
    public static final int[] $SwitchMap$au$com$cheq$data$lending$ActivitiesItem$ProductPartnerCode;

    // maps each enum ordinal to its switch case number
    static {
        // WRITE_OFF, for example, sits at its own ordinal and yields case 2.
        int[] is = new int[OverdueDetailResponse.OverdueStatus.values().length];
        try {
            is[OverdueDetailResponse.OverdueStatus.NEAR_WRITE_OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OverdueDetailResponse.OverdueStatus.WRITE_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OverdueDetailResponse.OverdueStatus.INDEBTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$data$lending$OverdueDetailResponse$OverdueStatus = is;
        // Only TRA_HRB maps to 1. Every other partner code keeps 0 and matches no case, so a
        // switch on it falls to its default path.
        int[] is1 = new int[ActivitiesItem.ProductPartnerCode.values().length];
        try {
            is1[ActivitiesItem.ProductPartnerCode.TRA_HRB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$data$lending$ActivitiesItem$ProductPartnerCode = is1;
    }
}
