package app.databinding3;

import android.view.View;

/**
 * Binding of layout_multiple_choice_item_type_2, a multiple-choice row like layout_multiple_choice_item: the same row image and
 * text that MultipleChoiceItem looks up, so MultipleChoiceRowBinding binds it.
 */
public final class LayoutMultipleChoiceItemType2Binding extends MultipleChoiceRowBinding {
    public LayoutMultipleChoiceItemType2Binding(View view) {
        super(view);
    }
}
