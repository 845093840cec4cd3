/*
 * Holds direct references to the dialog's views, so callers reach them without lookups. A subclass
 * supplies the views, and the constructor stores each one once in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import au.com.valbetec.view.custom.B4PTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * The multiple choice dialog with its search (layout_multiple_choice_dialog): the views SearchBinding passes, named by their ids; the root LinearLayout is root.
 */
public abstract class LayoutMultipleChoiceDialogBinding extends ViewBinding {
    public final MaterialButton buttonClose;
    public final LinearLayout root;
    public final RecyclerView list;
    public final MaterialTextView message;
    public final B4PTextInputLayout textInputLayoutSearch;
    public final TextInputEditText textInputSearch;
    public final MaterialTextView title;

    /**
     * Arguments are positional. message and title are both MaterialTextViews, so swapping them
     * still compiles but binds each field to the other view. Keep this order in step with the
     * subclass's call.
     */
    public LayoutMultipleChoiceDialogBinding(Object bindingComponent, View view, MaterialButton buttonClose, LinearLayout root, RecyclerView list, MaterialTextView message, B4PTextInputLayout textInputLayoutSearch, TextInputEditText textInputSearch, MaterialTextView title) {
        // The root view and binding component go to ViewBinding before any field is set.
        super(view, 0, bindingComponent);
        this.buttonClose = buttonClose;
        this.root = root;
        this.list = list;
        this.message = message;
        this.textInputLayoutSearch = textInputLayoutSearch;
        this.textInputSearch = textInputSearch;
        this.title = title;
    }
}
