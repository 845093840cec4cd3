/*
 * Builds, once at class load, an array indexed by SelectedTab ordinal: CASH_OUT 1, BUDGETING 2,
 * BLOG 3, PROFILE 4, INSIGHT 5, and any other tab 0.
 */
package au.com.valbetec.home;

public abstract class SelectedTabSwitchMap {
  public static final int[] $SwitchMap$au$com$cheq$home$HomeContainerViewModel$State$SelectedTab;

  static {
    int[] mapping = new int[SelectedTab.values().length];
    // Each put sits in its own try, so a tab constant absent at run time leaves only its own slot
    // at 0 and the other tabs are still mapped.
    try {
      mapping[SelectedTab.CASH_OUT.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[SelectedTab.BUDGETING.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[SelectedTab.BLOG.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[SelectedTab.PROFILE.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[SelectedTab.INSIGHT.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$au$com$cheq$home$HomeContainerViewModel$State$SelectedTab = mapping;
  }
}
