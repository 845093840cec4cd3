/*
 * Feature flag key whose flag name and toString label are both EnableMultiProduct; equals accepts
 * any instance of this class and hashCode is constant, so all instances act as a single key.
 */
package app.text;

public final class EnableMultiProductKey extends FeatureFlagKey {
	public static final EnableMultiProductKey INSTANCE = new EnableMultiProductKey();

	public EnableMultiProductKey() {
		super("EnableMultiProduct");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EnableMultiProductKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 277094239;
	}

	@Override
	public final String toString() {
		return "EnableMultiProduct";
	}
}
