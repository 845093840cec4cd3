/*
 * Immutable pair of ints compared, hashed and printed by both fields; the submit action passes
 * each one to StringResources.getString.
 */
package app.kyc.licence;

public final class DriversLicenceState {
    public final int stateName;
    public final int stateCode;

    public DriversLicenceState(int stateName, int stateCode) {
        this.stateName = stateName;
        this.stateCode = stateCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriversLicenceState)) {
            return false;
        }
        DriversLicenceState driversLicenceState = (DriversLicenceState) obj;
        return this.stateName == driversLicenceState.stateName && this.stateCode == driversLicenceState.stateCode;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, e.g. stateName 2 and stateCode 5 give 2*31+5 = 67; int overflow
        // just wraps, and equal pairs still hash alike.
        return (this.stateName * 31) + this.stateCode;
    }

    @Override
    public final String toString() {
        return "DriversLicenceState(stateName=" + this.stateName + ", stateCode=" + this.stateCode + ")";
    }
}
