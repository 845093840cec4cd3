/*
 * Builds, once when the class loads, a table from each compare-and-save item's ordinal to a case
 * number from 1 to 3.
 */
package app.insights;

import au.com.valbetec.data.categories.CompareSaveItem;

// Maps CompareSaveItem ordinals to switch case indices.
public abstract class CompareSaveItemMap {

    public static final int[] $SwitchMap$au$com$cheq$data$categories$CompareSaveItem;

    static {
        int[] iArr = new int[CompareSaveItem.values().length];
        // If any listed constant is missing at run time, its slot stays 0 and is not used as a
        // case.
        try {
            iArr[CompareSaveItem.ELECTRICITY_GAS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CompareSaveItem.INTERNET.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[CompareSaveItem.MOBILE_PLANS.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$au$com$cheq$data$categories$CompareSaveItem = iArr;
    }
}
