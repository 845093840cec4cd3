/*
 * EventResult carrying an int reason. Two instances are equal exactly when their reasons match,
 * and the reason also serves as the hash.
 */
package constraints;

import media.MiscUtils;

public final class ConstraintsNotMet extends EventResult {
  public final int reason;

  public ConstraintsNotMet(int reason) {
    this.reason = reason;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ConstraintsNotMet)) {
      return false;
    } else {
      ConstraintsNotMet that = (ConstraintsNotMet) other;
      // Only the reason is compared, so two separate instances with reason 3 are equal.
      return this.reason == that.reason;
    }
  }

  public int hashCode() {
    // Using the reason itself keeps the hash consistent with equals.
    return this.reason;
  }

  public String toString() {
    return MiscUtils.appendIntChar(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
  }
}
