/*
 * Feature flag key whose flag name and toString label are both L4LProductKey; all instances
 * compare equal and share one constant hash code, so any instance can stand for INSTANCE.
 */
package app.text;

public final class L4LProductKey extends FeatureFlagKey {
	public static final L4LProductKey INSTANCE = new L4LProductKey();

	public L4LProductKey() {
		super("L4LProductKey");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof L4LProductKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 1729853838;
	}

	@Override
	public final String toString() {
		return "L4LProductKey";
	}
}
