/*
 * Feature flag key with flag name Test_UseShortCashoutSummary, shown by toString without the
 * prefix; all instances compare equal and share one constant hash code, so the copy in
 * FeatureFlagKey.ALL_KEYS matches INSTANCE.
 */
package app.text;

public final class UseShortCashoutSummaryKey extends FeatureFlagKey {
	public static final UseShortCashoutSummaryKey INSTANCE = new UseShortCashoutSummaryKey();

	public UseShortCashoutSummaryKey() {
		super("Test_UseShortCashoutSummary");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof UseShortCashoutSummaryKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 183991366;
	}

	@Override
	public final String toString() {
		return "UseShortCashoutSummary";
	}
}
