package constraints;

import app.animation.Helpers;

/**
 * Immutable snapshot of four network flags: connected, validated, metered and not roaming. Two
 * snapshots are equal when all four flags match. hashCode folds the flags in with base 31, and
 * toString lists each flag by name.
 */
public final class NetworkState {
  public final boolean isConnected;
  public final boolean isValidated;
  public final boolean isMetered;
  public final boolean isNotRoaming;

  public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
    this.isConnected = isConnected;
    this.isValidated = isValidated;
    this.isMetered = isMetered;
    this.isNotRoaming = isNotRoaming;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof NetworkState)) {
      return false;
    } else {
      NetworkState that = (NetworkState) other;
      // Fields are compared in declaration order, and the first difference ends the check.
      if (this.isConnected != that.isConnected) {
        return false;
      } else if (this.isValidated != that.isValidated) {
        return false;
      } else if (this.isMetered != that.isMetered) {
        return false;
      } else {
        return this.isNotRoaming == that.isNotRoaming;
      }
    }
  }

  public int hashCode() {
    int result;
    if (!this.isConnected) {
      result = 0;
    } else {
      result = 1;
    }

    // Each flag adds 0 or 1 after the running value is multiplied by 31. With all four true the
    // steps give 1, 32, 993, then 30784; with all four false the hash is 0.
    int hash = result * 31;
    result = hash + (!this.isValidated ? 0 : 1);
    hash = result * 31;
    result = hash + (!this.isMetered ? 0 : 1);
    hash = result * 31;
    return hash + (!this.isNotRoaming ? 0 : 1);
  }

  public String toString() {
    // The last flag and its closing ')' are appended through Helpers.appendBooleanAndChar.
    StringBuilder builder = new StringBuilder("NetworkState(isConnected=").append(this.isConnected).append(", isValidated=").append(this.isValidated).append(", isMetered=").append(this.isMetered).append(", isNotRoaming=");
    return Helpers.appendBooleanAndChar(builder, this.isNotRoaming, ')');
  }
}
