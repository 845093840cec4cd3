/*
 * Builds, once at class load, an array indexed by DeepLinkDestination ordinal. It turns
 * INSIGHT_DASHBOARD into 1, CASHOUT_DASHBOARD into 2 and BUDGETING_DASHBOARD into 3, and every
 * other destination stays 0.
 */
package au.com.valbetec.home;

import au.com.valbetec.arch.deeplink.DeepLinkDestination;

public abstract class DeepLinkSwitchMap {
  public static final int[] $SwitchMap$au$com$cheq$arch$deeplink$DeepLinkDestination;

  static {
    int[] mapping = new int[DeepLinkDestination.values().length];
    // A constant missing from the enum at run time raises NoSuchFieldError. The error is caught,
    // so that slot is left at 0 and the remaining slots still fill.
    try {
      mapping[DeepLinkDestination.INSIGHT_DASHBOARD.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[DeepLinkDestination.CASHOUT_DASHBOARD.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[DeepLinkDestination.BUDGETING_DASHBOARD.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$au$com$cheq$arch$deeplink$DeepLinkDestination = mapping;
  }
}
