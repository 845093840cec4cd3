/*
 * Feature flag key whose flag name is IsRootEnabled while toString returns RootEnabled; every
 * instance equals every other and shares a constant hash code, so all of them act as INSTANCE.
 */
package app.text;

public final class RootEnabledKey extends FeatureFlagKey {
	public static final RootEnabledKey INSTANCE = new RootEnabledKey();

	public RootEnabledKey() {
		super("IsRootEnabled");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof RootEnabledKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 1775472121;
	}

	@Override
	public final String toString() {
		return "RootEnabled";
	}
}
