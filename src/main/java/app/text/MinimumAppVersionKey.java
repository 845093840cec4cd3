/*
 * Feature flag key whose flag name is Android_AppVersionNumber while toString returns
 * MinimumAppVersion; equals accepts any instance of this class and hashCode is constant, so all
 * instances act as one key.
 */
package app.text;

public final class MinimumAppVersionKey extends FeatureFlagKey {
	public static final MinimumAppVersionKey INSTANCE = new MinimumAppVersionKey();

	public MinimumAppVersionKey() {
		super("Android_AppVersionNumber");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof MinimumAppVersionKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 1687707807;
	}

	@Override
	public final String toString() {
		return "MinimumAppVersion";
	}
}
