/*
 * Feature flag key with flag name Test_ShowNewBankCredentials, shown by toString without the
 * prefix; all instances are equal with one fixed hash code, so the copy held in
 * FeatureFlagKey.ALL_KEYS matches INSTANCE.
 */
package app.text;

public final class ShowNewBankCredentialsKey extends FeatureFlagKey {
	public static final ShowNewBankCredentialsKey INSTANCE = new ShowNewBankCredentialsKey();

	public ShowNewBankCredentialsKey() {
		super("Test_ShowNewBankCredentials");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ShowNewBankCredentialsKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -1034410749;
	}

	@Override
	public final String toString() {
		return "ShowNewBankCredentials";
	}
}
