/*
 * Lookup table from BuildVariant ordinals to case numbers 1 to 3 for DEBUG, DEV and UAT; every
 * other variant's slot stays 0.
 */
package app.auth.deeplink;

import au.com.valbetec.arch.BuildVariant;

public abstract class BuildVariantMappings {
    public static final int[] $SwitchMap$au$com$cheq$arch$BuildVariant;

    static {
        int[] mapping = new int[BuildVariant.values().length];
        // A constant that is absent at run time leaves its slot 0 rather than failing class
        // loading.
        try {
            mapping[BuildVariant.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BuildVariant.DEV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BuildVariant.UAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$cheq$arch$BuildVariant = mapping;
    }
}
