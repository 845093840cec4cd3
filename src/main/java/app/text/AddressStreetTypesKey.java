/*
 * Feature flag key whose flag name and toString label are both AddressStreetTypes; all instances
 * are equal and share one fixed hash code, so INSTANCE and new instances are interchangeable.
 */
package app.text;

public final class AddressStreetTypesKey extends FeatureFlagKey {
	public static final AddressStreetTypesKey INSTANCE = new AddressStreetTypesKey();

	public AddressStreetTypesKey() {
		super("AddressStreetTypes");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AddressStreetTypesKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -1992928664;
	}

	@Override
	public final String toString() {
		return "AddressStreetTypes";
	}
}
