/*
 * Base binding that holds a primary button and two text views, a footer and a subtitle, for
 * subclasses to fill in once.
 */
package app.screencontrol;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractLogoTitleFooterBinding extends ViewBinding {
    public final MaterialTextView footer;
    public final MaterialButton primaryButton;
    public final MaterialTextView subtitle;

    /**
     * Unlike the other bases here, the view comes first and the component object last. The footer
     * is the third argument and the subtitle the fourth, so swapping them still compiles.
     */
    public AbstractLogoTitleFooterBinding(View view, MaterialButton materialButton, MaterialTextView materialTextView, MaterialTextView materialTextView2, Object obj) {
        super(view, 0, obj);
        this.footer = materialTextView;
        this.primaryButton = materialButton;
        this.subtitle = materialTextView2;
    }
}
