/*
 * Abstract binding base for a details card. It holds the card's ConstraintLayout, two side images,
 * a title with an icon, four rows, a footer LinearLayout and three labels. Each row is held as a
 * TransactionItemBaseBinding rather than a view, so a row's own views are reached through that
 * nested binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import v4.ViewBinding;

public abstract class DetailsCardBinding extends ViewBinding
{

    public final ConstraintLayout root;

    public final ImageView leftImage;
    public final ImageView rightImage;

    public final MaterialTextView titleText;
    public final ImageView iconImage;

    public final TransactionItemBaseBinding rowOne;
    public final TransactionItemBaseBinding rowTwo;
    public final TransactionItemBaseBinding rowThree;
    public final TransactionItemBaseBinding rowFour;

    public final LinearLayout footerLayout;

    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    public final MaterialTextView labelThree;

    public DetailsCardBinding
    (
        final Object component
        , final View root
        ,
        final ConstraintLayout root_
        , final ImageView leftImage
        , final ImageView rightImage
        , final MaterialTextView titleText
        , final ImageView iconImage
        , final TransactionItemBaseBinding rowOne
        , final TransactionItemBaseBinding rowTwo
        , final TransactionItemBaseBinding rowThree
        , final TransactionItemBaseBinding rowFour
        , final LinearLayout footerLayout
        , final MaterialTextView labelOne
        , final MaterialTextView labelTwo
        , final MaterialTextView labelThree
    )
    {
        // Only the plain root View goes to ViewBinding. The ConstraintLayout reaches the root field
        // through a separate argument.
        super(root, 4, component);

        this.root = root_;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.iconImage = iconImage;
        // The four rows share one type, so the compiler cannot catch swapped row arguments. Which
        // field a row lands in depends only on its position in the constructor call.
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.footerLayout = footerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }


}
