/*
 * Abstract base that holds fourteen public final view references for a bank card screen, filled
 * once by the constructor from views a subclass such as BankStatusBinding picks out of its slot
 * array. It adds no behaviour of its own beyond forwarding the root view and o to v4.ViewBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

public abstract class BankCardBinding extends v4.ViewBinding {

    public final CardView actionCard;

    public final ImageView actionIcon;

    public final MaterialTextView actionSubtitleText;

    public final MaterialTextView actionTitleText;

    public final ImageView bankLogo;

    public final MaterialTextView bankNameText;

    public final MaterialTextView bankStatusText;

    public final CardView cardView;

    public final MaterialTextView moreInfoText;

    public final Button primaryButton;

    public final ProgressBar progressBar;

    public final Button secondaryButton;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * Views are matched by position, not by name. The parameter order differs from the
     * alphabetical field order, and neighbouring arguments such as titleText and subtitleText
     * share a type, so swapping them still compiles but wires the wrong view.
     */
    public BankCardBinding(final Object o, final View view, final CardView cardView, final MaterialTextView titleText, final MaterialTextView subtitleText, final ImageView bankLogo, final MaterialTextView bankNameText, final MaterialTextView bankStatusText, final ImageView actionIcon, final MaterialTextView actionTitleText, final CardView actionCard, final Button primaryButton, final Button secondaryButton, final ProgressBar progressBar, final MaterialTextView actionSubtitleText, final MaterialTextView moreInfoText) {
        super(view, 0, o);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bankLogo = bankLogo;
        this.bankNameText = bankNameText;
        this.bankStatusText = bankStatusText;
        this.actionIcon = actionIcon;
        this.actionTitleText = actionTitleText;
        this.actionCard = actionCard;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.actionSubtitleText = actionSubtitleText;
        this.moreInfoText = moreInfoText;
    }
}
