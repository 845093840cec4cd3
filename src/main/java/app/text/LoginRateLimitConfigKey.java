/*
 * Feature flag key whose flag name is LoginRateLimit while toString returns LoginRateLimitConfig;
 * every instance equals every other and has the same fixed hash code, so new instances behave like
 * INSTANCE.
 */
package app.text;

public final class LoginRateLimitConfigKey extends FeatureFlagKey {
	public static final LoginRateLimitConfigKey INSTANCE = new LoginRateLimitConfigKey();

	public LoginRateLimitConfigKey() {
		super("LoginRateLimit");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof LoginRateLimitConfigKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 1022035578;
	}

	@Override
	public final String toString() {
		return "LoginRateLimitConfig";
	}
}
