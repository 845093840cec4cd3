/*
 * Feature flag key with flag name flag_AndroidIdempotencyKey and toString label
 * Android_IdempotencyKey; every instance equals every other and shares a constant hash code, so
 * all act as INSTANCE.
 */
package app.text;

public final class IdempotencyKey extends FeatureFlagKey {
	public static final IdempotencyKey INSTANCE = new IdempotencyKey();

	public IdempotencyKey() {
		super("flag_AndroidIdempotencyKey");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof IdempotencyKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -898512892;
	}

	@Override
	public final String toString() {
		return "Android_IdempotencyKey";
	}
}
