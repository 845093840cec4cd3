package app.text;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FeatureFlagKey {
    /**
     * Holds exactly these six keys. Other subclasses of this class are not in the list.
     */
    public static final List<FeatureFlagKey> ALL_KEYS = CollectionsKt.listOf(new FeatureFlagKey[] {
        OnboardingShowBackupFlowKey.INSTANCE,
        OnboardingShowSkipForNowButtonKey.INSTANCE,
        ChatOnCashOutFlowKey.INSTANCE,
        UseNewLoanAmountSelectorKey.INSTANCE,
        ShowNewBankCredentialsKey.INSTANCE,
        UseShortCashoutSummaryKey.INSTANCE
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
