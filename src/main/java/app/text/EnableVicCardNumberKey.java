/*
 * Feature flag key whose flag name is Android_RequireVicCardNumber while toString returns
 * EnableVicCardNumber; all instances compare equal and share one fixed hash code, so any instance
 * can replace INSTANCE.
 */
package app.text;

public final class EnableVicCardNumberKey extends FeatureFlagKey {
	public static final EnableVicCardNumberKey INSTANCE = new EnableVicCardNumberKey();

	public EnableVicCardNumberKey() {
		super("Android_RequireVicCardNumber");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EnableVicCardNumberKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 368546272;
	}

	@Override
	public final String toString() {
		return "EnableVicCardNumber";
	}
}
