/*
 * Keeps one UserProfileFragment reference, set at construction and final after that.
 */
package app.profile;

import au.com.valbetec.home.profile.UserProfileFragment;

public final class ProfileFragmentHolder {
    public final UserProfileFragment fragment;

    public ProfileFragmentHolder(UserProfileFragment userprofilefragment) {
        this.fragment = userprofilefragment;
    }
}
