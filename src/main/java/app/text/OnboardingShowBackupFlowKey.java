/*
 * Feature flag key whose flag name and toString label are both OnboardingShowBackupFlow; every
 * instance is equal with one fixed hash code, so the separate copy held in FeatureFlagKey.ALL_KEYS
 * matches INSTANCE.
 */
package app.text;

public final class OnboardingShowBackupFlowKey extends FeatureFlagKey {
	public static final OnboardingShowBackupFlowKey INSTANCE = new OnboardingShowBackupFlowKey();

	public OnboardingShowBackupFlowKey() {
		super("OnboardingShowBackupFlow");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof OnboardingShowBackupFlowKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 576489518;
	}

	@Override
	public final String toString() {
		return "OnboardingShowBackupFlow";
	}
}
