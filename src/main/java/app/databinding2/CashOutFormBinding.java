/*
 * Holds sixteen views of a form layout for a subclass to fill: three images, eight buttons, four
 * text views and a linear progress indicator. Every field is final and set once in the
 * constructor, and this class adds no binding logic of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import v4.ViewBinding;

public abstract class CashOutFormBinding extends ViewBinding {

    public final MaterialButton actionButton;

    public final MaterialButton closeButton;

    public final TextView captionText;

    public final ImageView endImage;

    public final TextView footerText;

    public final MaterialButton helpButton;

    public final ImageView middleImage;

    public final LinearProgressIndicator progressIndicator;

    public final MaterialButton primaryButton;

    public final MaterialButton quaternaryButton;

    public final MaterialButton quinaryButton;

    public final MaterialButton secondaryButton;

    public final TextView titleText;

    public final MaterialButton tertiaryButton;

    public final TextView subtitleText;

    public final ImageView startImage;

    /**
     * Arguments are positional and many share a type, so a subclass that swaps two buttons still
     * compiles but fills the wrong fields; the order is the three images, the eight buttons,
     * title, progress indicator, then subtitle, caption and footer.
     */
    public CashOutFormBinding(Object obj, View view, ImageView startImage2, ImageView middleImage2, ImageView endImage2, MaterialButton primaryButton2, MaterialButton secondaryButton2, MaterialButton tertiaryButton2, MaterialButton quaternaryButton2, MaterialButton quinaryButton2, MaterialButton actionButton2, MaterialButton closeButton2, MaterialButton helpButton2, TextView titleText2, LinearProgressIndicator progressIndicator2, TextView subtitleText2, TextView captionText2, TextView footerText2) {
        super(view, 0, obj);
        this.startImage = startImage2;
        this.middleImage = middleImage2;
        this.endImage = endImage2;
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.tertiaryButton = tertiaryButton2;
        this.quaternaryButton = quaternaryButton2;
        this.quinaryButton = quinaryButton2;
        this.actionButton = actionButton2;
        this.closeButton = closeButton2;
        this.helpButton = helpButton2;
        this.titleText = titleText2;
        this.progressIndicator = progressIndicator2;
        this.subtitleText = subtitleText2;
        this.captionText = captionText2;
        this.footerText = footerText2;
    }
}
