/*
 * Table from FragmentContainerType ordinals to case numbers used when switching on the enum:
 * DIALOG gives 1, BOTTOM_SHEET gives 2.
 */
package app.dialog2;

import au.com.valbetec.arch.view.FragmentContainerType;

public abstract class ContainerTypeMapSecondary {
    public static final int[] $SwitchMap$au$com$cheq$arch$view$FragmentContainerType;

    static {
        // Any ordinal not set below reads 0. A NoSuchFieldError for an absent constant is
        // swallowed, so class initialisation still completes.
        int[] is = new int[FragmentContainerType.values().length];
        try {
            is[FragmentContainerType.DIALOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FragmentContainerType.BOTTOM_SHEET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$arch$view$FragmentContainerType = is;
    }
}
