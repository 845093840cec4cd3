/*
 * Abstract holder for a title, an action button, a checkbox, three CardViews and twelve numbered
 * detail text views, all passed in by a subclass and assigned once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class SummaryCardsBinding extends ViewBinding {
    public final MaterialButton actionButton;
    public final CheckBox checkBox;
    /**
     * The detail views are declared as 1, 10, 11, 12, then 2 to 9, but the constructor takes and
     * assigns them in numeric order.
     */
    public final MaterialTextView detailView1;
    public final MaterialTextView detailView10;
    public final MaterialTextView detailView11;
    public final MaterialTextView detailView12;
    public final MaterialTextView detailView2;
    public final MaterialTextView detailView3;
    public final MaterialTextView detailView4;
    public final MaterialTextView detailView5;
    public final MaterialTextView detailView6;
    public final MaterialTextView detailView7;
    public final MaterialTextView detailView8;
    public final MaterialTextView detailView9;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final MaterialTextView titleView;

    /**
     * The parameter order is title, action button, checkbox, the three cards, then detail views 1
     * to 12. Swapping two text views of the same type still compiles, but it binds the wrong view.
     */
    public SummaryCardsBinding(Object obj, View view, MaterialTextView titleView, MaterialButton actionButton, CheckBox checkBox, CardView firstCard, CardView secondCard, CardView thirdCard, MaterialTextView detailView1, MaterialTextView detailView2, MaterialTextView detailView3, MaterialTextView detailView4, MaterialTextView detailView5, MaterialTextView detailView6, MaterialTextView detailView7, MaterialTextView detailView8, MaterialTextView detailView9, MaterialTextView detailView10, MaterialTextView detailView11, MaterialTextView detailView12) {
        super(view, 0, obj);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.detailView1 = detailView1;
        this.detailView2 = detailView2;
        this.detailView3 = detailView3;
        this.detailView4 = detailView4;
        this.detailView5 = detailView5;
        this.detailView6 = detailView6;
        this.detailView7 = detailView7;
        this.detailView8 = detailView8;
        this.detailView9 = detailView9;
        this.detailView10 = detailView10;
        this.detailView11 = detailView11;
        this.detailView12 = detailView12;
    }
}
