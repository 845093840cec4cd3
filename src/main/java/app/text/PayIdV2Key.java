/*
 * Feature flag key with flag name flag_AndroidPayIdV2 and toString label Android_PayIdV2; all
 * instances are equal and share one constant hash code, so any of them works as INSTANCE.
 */
package app.text;

public final class PayIdV2Key extends FeatureFlagKey {
	public static final PayIdV2Key INSTANCE = new PayIdV2Key();

	public PayIdV2Key() {
		super("flag_AndroidPayIdV2");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof PayIdV2Key)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 1326326985;
	}

	@Override
	public final String toString() {
		return "Android_PayIdV2";
	}
}
