/*
 * Holds typed references to the views of one layout: three nested text-frame bindings, a confirm
 * button, an icon and a message text. A concrete subclass looks these views up and passes them in.
 * The constructor only stores them and gives the base class the root view, the count 3 and the
 * passed object.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ActionRowBinding extends ViewBinding
{
    public final TextFrameBaseBinding actionOne;
    public final TextFrameBaseBinding actionTwo;
    public final TextFrameBaseBinding actionThree;
    public final AppCompatButton confirmButton;
    public final AppCompatImageView iconView;
    public final MaterialTextView messageText;
    
    public ActionRowBinding(final Object o, final View view, final TextFrameBaseBinding actionOne, final TextFrameBaseBinding actionTwo, final TextFrameBaseBinding actionThree, final AppCompatButton confirmButton, final AppCompatImageView iconView, final MaterialTextView messageText) {
        // The base class receives the root view first and the passed object last. 3 sits between
        // them, where the sibling base bindings pass 0 or 1.
        super(view, 3, o);
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.confirmButton = confirmButton;
        this.iconView = iconView;
        this.messageText = messageText;
    }
}
