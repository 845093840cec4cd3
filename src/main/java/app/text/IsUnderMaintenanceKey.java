/*
 * Feature flag key whose flag name and toString label are both IsUnderMaintenance; equals accepts
 * any instance of this class and hashCode is fixed, so every instance matches INSTANCE as a key.
 */
package app.text;

public final class IsUnderMaintenanceKey extends FeatureFlagKey {
	public static final IsUnderMaintenanceKey INSTANCE = new IsUnderMaintenanceKey();

	public IsUnderMaintenanceKey() {
		super("IsUnderMaintenance");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof IsUnderMaintenanceKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -1493089493;
	}

	@Override
	public final String toString() {
		return "IsUnderMaintenance";
	}
}
