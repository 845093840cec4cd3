/*
 * Abstract base holding an action button and a RecyclerView, each stored once by the constructor
 * as given; the superclass gets the root view, 0 and the passed object.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public abstract class ButtonRecyclerBinding extends ViewBinding {
    public final MaterialButton   actionButton;
    public final RecyclerView statesList;

    public ButtonRecyclerBinding(final Object obj, final View view,
                                    final MaterialButton actionButton, final RecyclerView statesList) {
        super(view, 0, obj);

        this.actionButton = actionButton;
        this.statesList = statesList;
    }
}
