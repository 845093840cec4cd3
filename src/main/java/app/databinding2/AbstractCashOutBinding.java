/*
 * Base for a cash-out screen binding. It stores two action buttons, an info container, the scroll
 * view and title and subtitle texts as final public fields. A subclass constructor fills them once
 * by casting slots of its view array, as CashOutBinding2 does.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractCashOutBinding extends ViewBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final LinearLayout cashOutInfoRoot;
    public final NestedScrollView scrollView;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    
    public AbstractCashOutBinding(
        final Object bindingComponent,
        final View bindingRoot,
        final MaterialButton primaryButton, 
        final MaterialButton secondaryButton, 
        final LinearLayout cashOutInfoRoot, 
        final NestedScrollView scrollView, 
        final MaterialTextView subtitleText, 
        final MaterialTextView titleText
    ) {
        // The component comes first and the root second, the reverse of the card header base. The
        // six views then follow, so a subclass must pass the primary button before the secondary,
        // and the subtitle before the title.
        super(bindingRoot, 0, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cashOutInfoRoot = cashOutInfoRoot;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
