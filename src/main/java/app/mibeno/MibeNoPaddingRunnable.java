/*
 * Runnable that sets the bottom padding of a RecyclerView to the height of whichever bottom bar
 * applies and matches the navigation bar colour to that bar. hasBackground selects the content
 * layout and hasAltBackground the footer layout; when neither is set, the padding is reset to 0.
 * Left, top and right padding are always kept.
 */
package app.mibeno;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.FormScreenBinding;

import au.com.valbetec.home.others.mibeno.MibeNoFragment;

public final class MibeNoPaddingRunnable implements Runnable {
    public final FormScreenBinding binding;
    public final boolean hasBackground;
    public final boolean hasAltBackground;
    public final MibeNoFragment fragment;
    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field order: the two flags come first and fourth, not side by
     * side.
     */
    public MibeNoPaddingRunnable(boolean hasBackground, FormScreenBinding formScreenBinding, RecyclerView recyclerView, boolean hasAltBackground, MibeNoFragment mibeNoFragment) {
        this.hasBackground = hasBackground;
        this.binding = formScreenBinding;
        this.recyclerView = recyclerView;
        this.hasAltBackground = hasAltBackground;
        this.fragment = mibeNoFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean hasBackground = this.hasBackground;
        FormScreenBinding formScreenBinding = this.binding;
        View view = this.recyclerView;
        MibeNoFragment mibeNoFragment = this.fragment;
        ColorDrawable colorDrawable = null;
        // hasBackground is checked first, so when both flags are true the content layout wins and
        // the footer is ignored.
        if (hasBackground) {
            Drawable background = formScreenBinding.contentLayout.getBackground();
            // Only a plain ColorDrawable yields a colour. Any other background, or none, leaves
            // colorDrawable null and skips the navigation bar change, while the padding still
            // applies.
            if (background instanceof ColorDrawable) {
                colorDrawable = (ColorDrawable) background;
            }
            if (colorDrawable != null) {
                int color = colorDrawable.getColor();
                MibeNoFragment.findComponent(mibeNoFragment).setNavigationBarColor(color, true);
            }
            // Padding equals the measured height: for example, a 168 px content layout gives 168
            // px of bottom padding. If read before layout, getHeight returns 0.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), formScreenBinding.contentLayout.getHeight());
        } else if (this.hasAltBackground) {
            Drawable footerBackground = formScreenBinding.footerLayout.getBackground();
            if (footerBackground instanceof ColorDrawable) {
                colorDrawable = (ColorDrawable) footerBackground;
            }
            if (colorDrawable != null) {
                int footerColor = colorDrawable.getColor();
                MibeNoFragment.findComponent(mibeNoFragment).setNavigationBarColor(footerColor, true);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), formScreenBinding.footerLayout.getHeight());
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        }
    }
}
