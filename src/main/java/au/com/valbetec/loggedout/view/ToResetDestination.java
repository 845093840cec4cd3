/*
 * Argument object for the to_reset action: its one flag is written to a Bundle under
 * "showExpiredLinkError", and equals, hashCode and toString all depend on that flag alone, so
 * instances holding the same value compare equal.
 */
package au.com.valbetec.loggedout.view;

import android.os.Bundle;

import app.setup.LendingFormArgs;
import au.com.valbetec.R;

public final class ToResetDestination implements LendingFormArgs {
    public final boolean showExpiredLinkError;

    public ToResetDestination(boolean showExpiredLinkError) {
        this.showExpiredLinkError = showExpiredLinkError;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showExpiredLinkError", this.showExpiredLinkError);
        return bundle;
    }

    @Override
    public final int destinationId() {
        return R.id.to_reset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToResetDestination)) {
            return false;
        }
        ToResetDestination args = (ToResetDestination) other;
        return this.showExpiredLinkError == args.showExpiredLinkError;
    }

    @Override
    public final int hashCode() {
        // True hashes to 1 and false to 0; the conditional return passes both through unchanged.
        int hash = this.showExpiredLinkError ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    @Override
    public final String toString() {
        return "ToReset(showExpiredLinkError=" + this.showExpiredLinkError + ")";
    }
}
