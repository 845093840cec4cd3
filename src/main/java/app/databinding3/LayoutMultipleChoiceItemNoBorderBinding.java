package app.databinding3;

import android.view.View;

/**
 * Binding of layout_multiple_choice_item_no_border, a multiple-choice row like layout_multiple_choice_item: the same row image and
 * text that MultipleChoiceItem looks up, so MultipleChoiceRowBinding binds it.
 */
public final class LayoutMultipleChoiceItemNoBorderBinding extends MultipleChoiceRowBinding {
    public LayoutMultipleChoiceItemNoBorderBinding(View view) {
        super(view);
    }
}
