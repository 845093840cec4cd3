/*
 * Abstract binding base for a card that shows an image with title, subtitle and value texts. The
 * constructor forwards root and component to ViewBinding, then stores the card and its four views
 * as final fields, set once here and never reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import v4.ViewBinding;

public abstract class CardSummaryBinding2 extends ViewBinding
{
    public final ImageView image;
    public final MaterialCardView card;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView valueText;

    public CardSummaryBinding2
    (
        final Object component
        , final View root
        ,
        final ImageView image
        , final MaterialCardView card
        , final MaterialTextView titleText
        , final MaterialTextView subtitleText
        , final MaterialTextView valueText
    )
    {
        super(root, 0, component);

        this.image = image;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
