/*
 * Turns an inflated view into its binding object for five form and web view layouts, and lists the
 * five mappers this one depends on. A static table first translates the layout resource id into a
 * local index from 1 to 5. An unknown id gives 0, and the lookup then returns null. For a known
 * layout, the view's tag must be present and must equal the expected "layout/<name>_0" string, or
 * an exception is thrown; otherwise the matching binding class is built from the view.
 */
package au.com.valbetec.commonviews;

import android.util.SparseIntArray;
import android.view.View;

import au.com.valbetec.R;

import app.binding2.BottomSheetBinding;
import app.binding2.FormBinding;
import app.binding2.FrameLayoutBinding;
import app.binding2.MainContentBinding;
import app.binding2.WebViewBinding;

import java.util.ArrayList;
import java.util.List;

import v4.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get yields 0 for a missing key, and 0 stands
     * for "not handled here".
     */
    private static final int LAYOUT_DYNAMICFORMCONTAINERFRAGMENT = 1;

    private static final int LAYOUT_DYNAMICFORMFRAGMENT = 2;

    private static final int LAYOUT_FORMLANDINGPAGE = 3;

    private static final int LAYOUT_VERIFICATIONCODEFRAGMENT = 4;

    private static final int LAYOUT_WEBVIEWFRAGMENT = 5;

    /**
     * Filled once in the static block below; the initial capacity of 5 fits its five entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_form_container_fragment, LAYOUT_DYNAMICFORMCONTAINERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_form_fragment, LAYOUT_DYNAMICFORMFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_landing_page, LAYOUT_FORMLANDINGPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verification_code_fragment, LAYOUT_VERIFICATIONCODEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_fragment, LAYOUT_WEBVIEWFRAGMENT);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Returns a fresh list on each call, holding one new instance of each dependency mapper.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new au.com.valbetec.archandroid.DataBinderMapperImpl());
        result.add(new au.com.valbetec.data.DataBinderMapperImpl());
        result.add(new au.com.valbetec.network.DataBinderMapperImpl());
        result.add(new au.com.valbetec.view.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Example: R.layout.webview_fragment maps to 5, so a view tagged
        // "layout/webview_fragment_0" yields a WebViewBinding. A layout outside the table maps to
        // 0 and falls through to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view from a known layout with no tag cannot be matched, so this throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DYNAMICFORMCONTAINERFRAGMENT: {
                    // Each case pairs a layout with a binding type: this one with
                    // MainContentBinding, dynamic_form_fragment with BottomSheetBinding,
                    // form_landing_page with FrameLayoutBinding, verification_code_fragment with
                    // FormBinding and webview_fragment with WebViewBinding.
                    if ("layout/dynamic_form_container_fragment_0".equals(tag)) {
                        return new MainContentBinding(view);
                    }
                    // A tag from another layout, or one with a different suffix such as
                    // "layout/dynamic_form_container_fragment_1", fails the equals check and ends
                    // here.
                    throw new IllegalArgumentException("The tag for dynamic_form_container_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICFORMFRAGMENT: {
                    if ("layout/dynamic_form_fragment_0".equals(tag)) {
                        return new BottomSheetBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_form_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_FORMLANDINGPAGE: {
                    if ("layout/form_landing_page_0".equals(tag)) {
                        return new FrameLayoutBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for form_landing_page is invalid. Received: " + tag);
                }
                case  LAYOUT_VERIFICATIONCODEFRAGMENT: {
                    if ("layout/verification_code_fragment_0".equals(tag)) {
                        return new FormBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for verification_code_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_WEBVIEWFRAGMENT: {
                    if ("layout/webview_fragment_0".equals(tag)) {
                        return new WebViewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // This overload only checks that the first view has a tag for a known layout. It either
        // throws or returns null and never builds a binding.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
