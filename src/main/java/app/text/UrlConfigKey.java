/*
 * Feature flag key whose flag name is Android_UrlConfig while toString returns UrlConfig; all
 * instances compare equal and share one constant hash code, so any instance can replace INSTANCE.
 */
package app.text;

public final class UrlConfigKey extends FeatureFlagKey {
	public static final UrlConfigKey INSTANCE = new UrlConfigKey();

	public UrlConfigKey() {
		super("Android_UrlConfig");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof UrlConfigKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -200758773;
	}

	@Override
	public final String toString() {
		return "UrlConfig";
	}
}
