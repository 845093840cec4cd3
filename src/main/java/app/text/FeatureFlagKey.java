package app.text;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FeatureFlagKey {
    /**
     * Holds exactly these six keys. Other subclasses of this class are not in the list. Each entry
     * is a new instance, equal to that key's INSTANCE: a subclass whose INSTANCE is read first is
     * still initializing when this list is built, and its INSTANCE is still null.
     */
    public static final List<FeatureFlagKey> ALL_KEYS = CollectionsKt.listOf(new FeatureFlagKey[] {
        new OnboardingShowBackupFlowKey(),
        new OnboardingShowSkipForNowButtonKey(),
        new ChatOnCashOutFlowKey(),
        new UseNewLoanAmountSelectorKey(),
        new ShowNewBankCredentialsKey(),
        new UseShortCashoutSummaryKey()
    });

    public final Object payload;
    public final String name;

    /**
     * Initialize a FeatureFlagKey.
     *
     * @param name The key of the feature flag.
     */
    public FeatureFlagKey(String name) {
        // payload is always null, since this is the only constructor.
        this.name = name;
        this.payload = null;
    }
}
