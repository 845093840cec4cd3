/*
 * Feature flag key with flag name flag_Android_Promotions and toString label AndroidPromotionsKey;
 * all instances compare equal and share a constant hash code, so any of them can replace INSTANCE.
 */
package app.text;

public final class AndroidPromotionsKey extends FeatureFlagKey {
	public static final AndroidPromotionsKey INSTANCE = new AndroidPromotionsKey();

	public AndroidPromotionsKey() {
		super("flag_Android_Promotions");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AndroidPromotionsKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 1204703526;
	}

	@Override
	public final String toString() {
		return "AndroidPromotionsKey";
	}
}
