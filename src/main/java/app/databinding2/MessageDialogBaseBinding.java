/*
 * Abstract dialog binding holding a brief and a detail message view. Unlike the other base classes
 * shown, its constructor takes the root first and the binding component last.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class MessageDialogBaseBinding extends ViewBinding {

    public final MaterialTextView briefMessage;
    public final MaterialTextView detailMessage;

    public MessageDialogBaseBinding(View _root, MaterialTextView briefMessage, MaterialTextView detailMessage, Object _bindingComponent
    ) {
        super(_root, 0, _bindingComponent);
        this.briefMessage = briefMessage;
        this.detailMessage = detailMessage;
    }
}
