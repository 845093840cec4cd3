/*
 * Feature flag key whose flag name is Android_PayAdvanceAgreement while toString returns
 * PayAdvanceAgreement; every instance equals every other and returns one fixed hash code, so any
 * instance can stand for INSTANCE.
 */
package app.text;

public final class PayAdvanceAgreementKey extends FeatureFlagKey {
	public static final PayAdvanceAgreementKey INSTANCE = new PayAdvanceAgreementKey();

	public PayAdvanceAgreementKey() {
		super("Android_PayAdvanceAgreement");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof PayAdvanceAgreementKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -2123066262;
	}

	@Override
	public final String toString() {
		return "PayAdvanceAgreement";
	}
}
