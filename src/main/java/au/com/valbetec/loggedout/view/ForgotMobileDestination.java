/*
 * Argument object for the forgot-mobile screen: it carries one flag, writes it into a Bundle under
 * "showExpiredLinkError", and returns the resource id of the mobile-to-forgot action from
 * destinationId. Equality and hashing depend only on that flag, so two instances holding the same
 * value are interchangeable.
 */
package au.com.valbetec.loggedout.view;

import android.os.Bundle;

import app.setup.LendingFormArgs;
import au.com.valbetec.R;

public final class ForgotMobileDestination implements LendingFormArgs {
    public final boolean showExpiredLinkError;

    public ForgotMobileDestination(boolean showExpiredLinkError) {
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
        return R.id.fragment_mobile_to_fragment_mobile_forgot;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForgotMobileDestination)) {
            return false;
        }
        ForgotMobileDestination args = (ForgotMobileDestination) other;
        return this.showExpiredLinkError == args.showExpiredLinkError;
    }

    @Override
    public final int hashCode() {
        // True gives 1 and false gives 0; the conditional return passes both through unchanged,
        // matching equals, which also compares only the flag.
        int hash = this.showExpiredLinkError ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    @Override
    public final String toString() {
        return "FragmentMobileToFragmentMobileForgot(showExpiredLinkError=" + this.showExpiredLinkError + ")";
    }
}
