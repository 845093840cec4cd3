/*
 * Builds, once when the class loads, a table from each insight view type's ordinal to a case
 * number, with TRANSACTIONS as 1 and CATEGORIES as 2.
 */
package app.insights;

import au.com.valbetec.utils.enums.InsightViewType;

// Maps InsightViewType ordinals to switch case indices.
public abstract class InsightViewTypeMap {

    public static final int[] $SwitchMap$au$com$cheq$utils$enums$InsightViewType;

    static {
        int[] iArr = new int[InsightViewType.values().length];
        try {
            // A constant that is missing at run time leaves its slot at 0.
            iArr[InsightViewType.TRANSACTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[InsightViewType.CATEGORIES.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$au$com$cheq$utils$enums$InsightViewType = iArr;
    }
}
