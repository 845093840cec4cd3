/*
 * Base for bindings of a card layout with three MaterialButtons, close and back image buttons,
 * three text views, a spacer, a CardView and two containers. Subclasses pass views they have
 * already cast to the constructor. The constructor hands the root view and binding component to
 * ViewBinding with 0 as the middle argument, then stores each view in a final public field. Fields
 * are set once and never reassigned, so callers reach the views directly without lookups.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class CardBaseBinding3 extends ViewBinding {

    public final MaterialButton primaryButton;

    public final ImageButton closeButton;

    public final ImageButton backButton;

    public final MaterialButton secondaryButton;

    public final LinearLayout buttonContainer;

    public final MaterialButton tertiaryButton;

    public final MaterialTextView titleText;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView subtitleText;

    public final MaterialTextView footerText;

    public final Space spacer;

    /**
     * No argument is checked; a null view is stored as null.
     */
    public CardBaseBinding3(Object _bindingComponent, View _root,
            MaterialButton primaryButton,
            ImageButton closeButton, ImageButton backButton,
            MaterialButton secondaryButton,
            LinearLayout buttonContainer,
            MaterialButton tertiaryButton,
            MaterialTextView titleText,
            CardView cardView,
            ConstraintLayout contentLayout,
            MaterialTextView subtitleText,
            MaterialTextView footerText,
            Space spacer) {
        // Java requires the super call first, so the fields below are still unset while
        // ViewBinding's constructor runs.
        super(_root, 0, _bindingComponent);
        this.primaryButton = primaryButton;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
        this.tertiaryButton = tertiaryButton;
        this.titleText = titleText;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.spacer = spacer;
    }
}
