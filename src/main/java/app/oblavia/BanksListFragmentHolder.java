/*
 * Holds one BanksListFragment in a final field set once by the constructor.
 */
package app.oblavia;

import au.com.valbetec.basiq.views.fragments.BanksListFragment;

public final class BanksListFragmentHolder {
    public final BanksListFragment fragment;

    public BanksListFragmentHolder(BanksListFragment fragment) {
        this.fragment = fragment;
    }
}
