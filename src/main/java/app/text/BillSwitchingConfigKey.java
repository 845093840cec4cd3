/*
 * Feature flag key whose flag name and toString label are both Android_BillSwitchingConfig; equals
 * accepts any instance of this class and hashCode is a constant, so every instance matches
 * INSTANCE in maps and sets.
 */
package app.text;

public final class BillSwitchingConfigKey extends FeatureFlagKey {
	public static final BillSwitchingConfigKey INSTANCE = new BillSwitchingConfigKey();

	public BillSwitchingConfigKey() {
		super("Android_BillSwitchingConfig");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof BillSwitchingConfigKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 1718711827;
	}

	@Override
	public final String toString() {
		return "Android_BillSwitchingConfig";
	}
}
