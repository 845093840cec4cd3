/*
 * Feature flag key whose flag name and toString label are both RequirePasscodeSetup; equals
 * accepts any instance of this class and hashCode is fixed, so every instance is interchangeable
 * with INSTANCE as a key.
 */
package app.text;

public final class RequirePasscodeSetupKey extends FeatureFlagKey {
	public static final RequirePasscodeSetupKey INSTANCE = new RequirePasscodeSetupKey();

	public RequirePasscodeSetupKey() {
		super("RequirePasscodeSetup");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof RequirePasscodeSetupKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -1846407808;
	}

	@Override
	public final String toString() {
		return "RequirePasscodeSetup";
	}
}
