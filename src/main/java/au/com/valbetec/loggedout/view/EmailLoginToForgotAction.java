/*
 * Navigation directions from the email login screen to the email forgot screen, carrying one
 * boolean, showExpiredLinkError, in the argument bundle. Equality and hashing depend on that flag
 * alone.
 */
package au.com.valbetec.loggedout.view;

import android.os.Bundle;

import au.com.valbetec.R;

public final class EmailLoginToForgotAction implements androidx.navigation.NavDirections {
    public final boolean showExpiredLinkError;

    public EmailLoginToForgotAction(boolean showExpiredLinkError) {
        this.showExpiredLinkError = showExpiredLinkError;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key string has to match the name the destination reads the argument back under.
        bundle.putBoolean("showExpiredLinkError", this.showExpiredLinkError);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.fragment_email_login_to_fragment_email_forgot;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof EmailLoginToForgotAction && this.showExpiredLinkError == ((EmailLoginToForgotAction)object).showExpiredLinkError;
    }

    @Override
    public final int hashCode() {
        // Yields 1 for true and 0 for false, so equal actions always hash equally, as equals
        // requires.
        boolean bl = this.showExpiredLinkError;
        boolean bl2 = bl;
        if (bl) {
            bl2 = true;
        }
        return bl2 ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "FragmentEmailLoginToFragmentEmailForgot(showExpiredLinkError=" + this.showExpiredLinkError + ")";
    }
}
