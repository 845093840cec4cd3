/*
 * Feature flag key whose flag name and toString label are both OnboardingShowSkipForNowButton; all
 * instances compare equal and share a constant hash code, so the separate copy held in
 * FeatureFlagKey.ALL_KEYS still matches INSTANCE.
 */
package app.text;

public final class OnboardingShowSkipForNowButtonKey extends FeatureFlagKey {
	public static final OnboardingShowSkipForNowButtonKey INSTANCE = new OnboardingShowSkipForNowButtonKey();

	public OnboardingShowSkipForNowButtonKey() {
		super("OnboardingShowSkipForNowButton");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof OnboardingShowSkipForNowButtonKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 1150836124;
	}

	@Override
	public final String toString() {
		return "OnboardingShowSkipForNowButton";
	}
}
