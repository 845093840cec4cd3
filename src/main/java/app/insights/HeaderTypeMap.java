/*
 * Table from InsightAdapterItem.Header.Type ordinals to switch case numbers: CATEGORY maps to 1
 * and TRANSACTION to 2.
 */
package app.insights;

import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem;

public abstract class HeaderTypeMap {
    public static final int[] $SwitchMap$au$com$cheq$home$insights$adapteritems$InsightAdapterItem$Header$Type;

    static {
        // The array is sized by the enum's run-time values. Unset ordinals read 0, and a constant
        // missing at run time is skipped by its catch.
        int[] is = new int[InsightAdapterItem.Header.Type.values().length];
        try {
            is[InsightAdapterItem.Header.Type.CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[InsightAdapterItem.Header.Type.TRANSACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$home$insights$adapteritems$InsightAdapterItem$Header$Type = is;
    }
}
