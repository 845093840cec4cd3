/*
 * Abstract base holding six public final views, assigned once from constructor arguments a
 * subclass such as PaytoAgreementBinding supplies: a logo, two buttons and three texts.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ChatActionsBinding extends v4.ViewBinding {

    public final ImageView logoImage;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final MaterialTextView minutesText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * Arguments bind by position. titleText, subtitleText and minutesText share a type, so
     * reordering them compiles but swaps the views.
     */
    public ChatActionsBinding(final Object o, final View view, final ImageView logoImage, final Button primaryButton, final Button secondaryButton, final MaterialTextView titleText, final MaterialTextView subtitleText, final MaterialTextView minutesText) {
        super(view, 0, o);
        this.logoImage = logoImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.minutesText = minutesText;
    }
}
