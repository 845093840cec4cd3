/*
 * Feature flag key whose flag name and toString label are both Android_WU_Config; equals accepts
 * any instance of this class and hashCode is fixed, so all instances act as one key.
 */
package app.text;

public final class WuConfigKey extends FeatureFlagKey {
	public static final WuConfigKey INSTANCE = new WuConfigKey();

	public WuConfigKey() {
		super("Android_WU_Config");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof WuConfigKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -1972328307;
	}

	@Override
	public final String toString() {
		return "Android_WU_Config";
	}
}
