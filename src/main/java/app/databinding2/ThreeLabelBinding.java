package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ViewBinding;

/**
 * The view passed as in goes to ViewBinding. The root field is the ConstraintLayout argument, stored apart
 * from it.
 */
public abstract class ThreeLabelBinding extends ViewBinding
{
    public final ConstraintLayout root;

    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;


    public ThreeLabelBinding
    (
        final Object call
        , final View in
        , final ConstraintLayout root
        , final TextView labelOne
        , final TextView labelTwo
        , final TextView labelThree
    )
    {
        super(in, 0, call);
        this.root = root;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
