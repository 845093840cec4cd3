/*
 * Feature flag key whose flag name differs from its toString label Android_MibeNo; all instances
 * compare equal and share one constant hash code, so each one matches INSTANCE.
 */
package app.text;

public final class MibeNoKey extends FeatureFlagKey {
	public static final MibeNoKey INSTANCE = new MibeNoKey();

	public MibeNoKey() {
		super("Android_MibeNo_2023");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof MibeNoKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -795841881;
	}

	@Override
	public final String toString() {
		return "Android_MibeNo";
	}
}
