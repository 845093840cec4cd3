/*
 * Data-binding mapper for shared view components such as containers, dialogs, buttons, inputs,
 * multiple-choice rows, toolbars and banners. A static table maps sixteen layout resource ids to
 * local numbers 1 to 16. getDataBinder looks up the layout's local number and insists that the
 * root view carries a tag. It returns the binding class for that layout only when the tag is
 * exactly "layout/<name>_0". Layouts outside the table get null. collectDependencies returns three
 * other mappers in a new list, and the array form of getDataBinder never builds a binding.
 */
package au.com.valbetec.view;

import android.util.SparseIntArray;
import android.view.View;

import au.com.valbetec.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding3.FrameLayoutBinding;
import app.databinding3.CardBinding;
import app.databinding3.BannerBinding;
import app.databinding3.ButtonBinding;
import app.databinding3.SecondaryButtonBinding;
import app.databinding3.TertiaryButtonBinding;
import app.databinding3.TextInputBinding;
import app.databinding3.SearchBinding;
import app.databinding3.MultipleChoiceRowBinding;
import app.databinding3.LayoutMultipleChoiceItemNoBorderBinding;
import app.databinding3.LayoutMultipleChoiceItemType2Binding;
import app.databinding3.LayoutMultipleChoiceItemWithDescriptionBinding;
import app.databinding3.ToolbarBinding;
import app.databinding3.BannerLayoutBinding;
import app.databinding3.ViewTimerViewpagerBinding;
import app.databinding3.AppBarBinding;

import v4.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder reads 0 as a layout this mapper doesn't own. The sixteen constants are
     * distinct, and each has one put and one switch case.
     */
    private static final int LAYOUT_FRAGMENTCONTAINERBOTTOMSHEET = 1;

    private static final int LAYOUT_FRAGMENTCONTAINERDIALOG = 2;

    private static final int LAYOUT_LAYOUTALERTDIALOG = 3;

    private static final int LAYOUT_LAYOUTAPPBAR = 4;

    private static final int LAYOUT_LAYOUTCOMPONENTBUTTON = 5;

    private static final int LAYOUT_LAYOUTCOMPONENTBUTTONSECONDARY = 6;

    private static final int LAYOUT_LAYOUTCOMPONENTBUTTONTERTIARY = 7;

    private static final int LAYOUT_LAYOUTINPUTTEXT = 8;

    private static final int LAYOUT_LAYOUTMULTIPLECHOICEDIALOG = 9;

    private static final int LAYOUT_LAYOUTMULTIPLECHOICEITEM = 10;

    private static final int LAYOUT_LAYOUTMULTIPLECHOICEITEMNOBORDER = 11;

    private static final int LAYOUT_LAYOUTMULTIPLECHOICEITEMTYPE2 = 12;

    private static final int LAYOUT_LAYOUTMULTIPLECHOICEITEMWITHDESCRIPTION = 13;

    private static final int LAYOUT_LAYOUTTOOLBAR = 14;

    private static final int LAYOUT_LAYOUTWUBANNER = 15;

    private static final int LAYOUT_VIEWTIMERVIEWPAGER = 16;

    /**
     * Initial capacity 16 matches the sixteen puts below, so the table doesn't need to grow while
     * the static block fills it.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        // Adding a layout here also needs a new constant and a matching switch case. A put without
        // a case makes getDataBinder fall through to null even with a valid tag.
        layoutIds.put(R.layout.fragment_container_bottom_sheet, LAYOUT_FRAGMENTCONTAINERBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_container_dialog, LAYOUT_FRAGMENTCONTAINERDIALOG);
        layoutIds.put(R.layout.layout_alert_dialog, LAYOUT_LAYOUTALERTDIALOG);
        layoutIds.put(R.layout.layout_appbar, LAYOUT_LAYOUTAPPBAR);
        layoutIds.put(R.layout.layout_component_button, LAYOUT_LAYOUTCOMPONENTBUTTON);
        layoutIds.put(R.layout.layout_component_button_secondary, LAYOUT_LAYOUTCOMPONENTBUTTONSECONDARY);
        layoutIds.put(R.layout.layout_component_button_tertiary, LAYOUT_LAYOUTCOMPONENTBUTTONTERTIARY);
        layoutIds.put(R.layout.layout_input_text, LAYOUT_LAYOUTINPUTTEXT);
        layoutIds.put(R.layout.layout_multiple_choice_dialog, LAYOUT_LAYOUTMULTIPLECHOICEDIALOG);
        layoutIds.put(R.layout.layout_multiple_choice_item, LAYOUT_LAYOUTMULTIPLECHOICEITEM);
        layoutIds.put(R.layout.layout_multiple_choice_item_no_border, LAYOUT_LAYOUTMULTIPLECHOICEITEMNOBORDER);
        layoutIds.put(R.layout.layout_multiple_choice_item_type_2, LAYOUT_LAYOUTMULTIPLECHOICEITEMTYPE2);
        layoutIds.put(R.layout.layout_multiple_choice_item_with_description, LAYOUT_LAYOUTMULTIPLECHOICEITEMWITHDESCRIPTION);
        layoutIds.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
        layoutIds.put(R.layout.layout_wu_banner, LAYOUT_LAYOUTWUBANNER);
        layoutIds.put(R.layout.view_timer_viewpager, LAYOUT_VIEWTIMERVIEWPAGER);
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added, and the list is new on each call.
        ArrayList<androidx.databinding.DataBinderMapper> up = new ArrayList<>(3);
        up.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        up.add(new au.com.valbetec.archandroid.DataBinderMapperImpl());
        // This is the network module's mapper shown above, which registers no layouts of its own.
        up.add(new au.com.valbetec.network.DataBinderMapperImpl());
        return up;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view,
            int layoutId) {
        // A layout missing from layoutIds yields 0, which skips the tag check and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag throws RuntimeException before the switch, so a
            // missing tag is reported differently from a wrong one.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag layout/<name>_0. For example, a layout_toolbar
            // root tagged "layout/layout_toolbar_0" gives ToolbarBinding, while
            // "layout/layout_toolbar" throws IllegalArgumentException.
            switch(localizedLayoutId) {
                // Binding class names don't follow layout names here:
                // fragment_container_bottom_sheet builds FrameLayoutBinding. Look up the pairing
                // in this switch rather than by name.
                case  LAYOUT_FRAGMENTCONTAINERBOTTOMSHEET: {
                    // Example: a root of fragment_container_bottom_sheet tagged
                    // "layout/fragment_container_bottom_sheet_0" returns a new FrameLayoutBinding
                    // wrapping that view. The tag "layout/fragment_container_dialog_0" on the same
                    // root throws, because each case checks only its own layout's tag.
                    if("layout/fragment_container_bottom_sheet_0".equals(tag)) {
                        return new FrameLayoutBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_container_bottom_sheet is invalid. Received: " + tag);
                }
                // fragment_container_dialog builds CardBinding.
                case  LAYOUT_FRAGMENTCONTAINERDIALOG: {
                    if("layout/fragment_container_dialog_0".equals(tag)) {
                        return new CardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_container_dialog is invalid. Received: " + tag);
                }
                // layout_alert_dialog builds BannerBinding. Compare layout_wu_banner below, which
                // builds BannerLayoutBinding.
                case  LAYOUT_LAYOUTALERTDIALOG: {
                    if("layout/layout_alert_dialog_0".equals(tag)) {
                        return new BannerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_alert_dialog is invalid. Received: " + tag);
                }
                // layout_appbar builds AppBarBinding. The tag is compared with equals, so a tag
                // that isn't a String also lands in the throw.
                case  LAYOUT_LAYOUTAPPBAR: {
                    if("layout/layout_appbar_0".equals(tag)) {
                        return new AppBarBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_appbar is invalid. Received: " + tag);
                }
                // The three button layouts map to ButtonBinding, SecondaryButtonBinding and
                // TertiaryButtonBinding, in that order.
                case  LAYOUT_LAYOUTCOMPONENTBUTTON: {
                    if("layout/layout_component_button_0".equals(tag)) {
                        return new ButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_component_button is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOMPONENTBUTTONSECONDARY: {
                    if("layout/layout_component_button_secondary_0".equals(tag)) {
                        return new SecondaryButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_component_button_secondary is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOMPONENTBUTTONTERTIARY: {
                    if("layout/layout_component_button_tertiary_0".equals(tag)) {
                        return new TertiaryButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_component_button_tertiary is invalid. Received: " + tag);
                }
                // layout_input_text builds TextInputBinding.
                case  LAYOUT_LAYOUTINPUTTEXT: {
                    if("layout/layout_input_text_0".equals(tag)) {
                        return new TextInputBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_input_text is invalid. Received: " + tag);
                }
                // layout_multiple_choice_dialog builds SearchBinding, and
                // layout_multiple_choice_item builds MultipleChoiceRowBinding. The other three
                // item variants keep their layout names in their bindings.
                case  LAYOUT_LAYOUTMULTIPLECHOICEDIALOG: {
                    if("layout/layout_multiple_choice_dialog_0".equals(tag)) {
                        return new SearchBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_multiple_choice_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMULTIPLECHOICEITEM: {
                    if("layout/layout_multiple_choice_item_0".equals(tag)) {
                        return new MultipleChoiceRowBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_multiple_choice_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMULTIPLECHOICEITEMNOBORDER: {
                    if("layout/layout_multiple_choice_item_no_border_0".equals(tag)) {
                        return new LayoutMultipleChoiceItemNoBorderBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_multiple_choice_item_no_border is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMULTIPLECHOICEITEMTYPE2: {
                    if("layout/layout_multiple_choice_item_type_2_0".equals(tag)) {
                        return new LayoutMultipleChoiceItemType2Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_multiple_choice_item_type_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMULTIPLECHOICEITEMWITHDESCRIPTION: {
                    if("layout/layout_multiple_choice_item_with_description_0".equals(tag)) {
                        return new LayoutMultipleChoiceItemWithDescriptionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_multiple_choice_item_with_description is invalid. Received: " + tag);
                }
                // layout_toolbar builds ToolbarBinding, and view_timer_viewpager below builds
                // ViewTimerViewpagerBinding.
                case  LAYOUT_LAYOUTTOOLBAR: {
                    if("layout/layout_toolbar_0".equals(tag)) {
                        return new ToolbarBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                }
                // layout_wu_banner builds BannerLayoutBinding, a different class from the
                // BannerBinding built for layout_alert_dialog.
                case  LAYOUT_LAYOUTWUBANNER: {
                    if("layout/layout_wu_banner_0".equals(tag)) {
                        return new BannerLayoutBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_wu_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTIMERVIEWPAGER: {
                    if("layout/view_timer_viewpager_0".equals(tag)) {
                        return new ViewTimerViewpagerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for view_timer_viewpager is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutIds gives 0, or a number with no case.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views,
            int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is never read out of
        // range.
        if(views.length == 0) {
            return null;
        }
        
        // This is the same table lookup as the single-view form, and an unregistered layout skips
        // the tag check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for every non-empty array whose first view has a tag, whether or not the layout
        // is registered.
        return null;
    }
}
