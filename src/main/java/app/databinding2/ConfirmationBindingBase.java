/*
 * Holds the views of a confirmation screen: three text frames, each paired with a value text, a
 * card, four buttons, four further texts and a progress bar. Subclasses supply every one of them
 * through the single constructor, which stores each in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ConfirmationBindingBase extends ViewBinding {

    public final TextFrameBaseBinding firstFrame;
    public final MaterialTextView firstValue;
    public final TextFrameBaseBinding secondFrame;
    public final MaterialTextView secondValue;
    public final TextFrameBaseBinding thirdFrame;
    public final MaterialTextView thirdValue;
    public final Button firstButton;
    public final CardView cardView;
    public final MaterialTextView secondText;
    public final Button secondButton;
    public final MaterialTextView thirdText;
    public final Button thirdButton;
    public final MaterialTextView fourthText;
    public final Button fourthButton;
    public final MaterialTextView fifthText;
    public final ProgressBar progressBar;


    /**
     * The sixteen arguments are matched by position only. Many share a type, so swapping two
     * MaterialTextView or Button arguments still compiles but puts the wrong view in a field.
     */
    public ConfirmationBindingBase(Object bindingComponent, View root, TextFrameBaseBinding firstFrame, MaterialTextView firstValue, TextFrameBaseBinding secondFrame, MaterialTextView secondValue, TextFrameBaseBinding thirdFrame, MaterialTextView thirdValue, Button firstButton, CardView cardView, MaterialTextView secondText, Button secondButton, MaterialTextView thirdText, Button thirdButton, MaterialTextView fourthText, Button fourthButton, MaterialTextView fifthText, ProgressBar progressBar) {
        // The second argument is 3 here, while the other bases in this package pass 0 or 1.
        super(root, 3, bindingComponent);
        this.firstFrame = firstFrame;
        this.firstValue = firstValue;
        this.secondFrame = secondFrame;
        this.secondValue = secondValue;
        this.thirdFrame = thirdFrame;
        this.thirdValue = thirdValue;
        this.firstButton = firstButton;
        this.cardView = cardView;
        this.secondText = secondText;
        this.secondButton = secondButton;
        this.thirdText = thirdText;
        this.thirdButton = thirdButton;
        this.fourthText = fourthText;
        this.fourthButton = fourthButton;
        this.fifthText = fifthText;
        this.progressBar = progressBar;
    }
}
