/*
 * Feature flag key with flag name Test_UseNewLoanAmountSelector, shown by toString without the
 * prefix; every instance is equal and has the same fixed hash code, including the copy held in
 * FeatureFlagKey.ALL_KEYS.
 */
package app.text;

public final class UseNewLoanAmountSelectorKey extends FeatureFlagKey {
	public static final UseNewLoanAmountSelectorKey INSTANCE = new UseNewLoanAmountSelectorKey();

	public UseNewLoanAmountSelectorKey() {
		super("Test_UseNewLoanAmountSelector");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof UseNewLoanAmountSelectorKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 1517815846;
	}

	@Override
	public final String toString() {
		return "UseNewLoanAmountSelector";
	}
}
