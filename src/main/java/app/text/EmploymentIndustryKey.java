/*
 * Feature flag key whose flag name and toString label are both EmploymentIndustry; every instance
 * equals every other and returns one fixed hash code, so new instances work like INSTANCE.
 */
package app.text;

public final class EmploymentIndustryKey extends FeatureFlagKey {
	public static final EmploymentIndustryKey INSTANCE = new EmploymentIndustryKey();

	public EmploymentIndustryKey() {
		super("EmploymentIndustry");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EmploymentIndustryKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return 1905754800;
	}

	@Override
	public final String toString() {
		return "EmploymentIndustry";
	}
}
