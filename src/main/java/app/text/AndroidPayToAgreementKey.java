/*
 * Feature flag key with flag name flag_AndroidPayToAgreement and toString label
 * AndroidPayToAgreementKey; equals accepts any instance of this class and hashCode is constant, so
 * all instances act as one key.
 */
package app.text;

public final class AndroidPayToAgreementKey extends FeatureFlagKey {
	public static final AndroidPayToAgreementKey INSTANCE = new AndroidPayToAgreementKey();

	public AndroidPayToAgreementKey() {
		super("flag_AndroidPayToAgreement");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AndroidPayToAgreementKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -306944401;
	}

	@Override
	public final String toString() {
		return "AndroidPayToAgreementKey";
	}
}
