/*
 * Maps layout resource ids of the logged-out module to data-binding classes for views inflated
 * from them. A static table turns each of 11 layout ids into a local index from 1 to 11.
 * getDataBinder looks up that index, checks the view's tag against the exact string expected for
 * the layout, and builds the matching binding. collectDependencies returns the mappers of seven
 * other modules, so the data-binding library can try them for layouts this mapper does not know.
 */
package au.com.valbetec.loggedout;

import android.util.SparseIntArray;
import android.view.View;

import v4.DataBinderMapper;
import androidx.databinding.ViewDataBinding;


import app.screencontrol.AdScreenControlBinding;
import app.screencontrol.AdScreenControlBinding2;
import app.screencontrol.BuNavHostAppBarBinding;
import app.screencontrol.LogoTitleFooterBinding;
import app.screencontrol.NavHostAppBarBinding;
import app.screencontrol.PagerControlsBinding;
import app.screencontrol.PasswordFormBinding;
import app.screencontrol.SignUpBinding;
import app.screencontrol.SignUpPasswordBinding;
import app.screencontrol.SplashBinding;
import bindings.LoginFragmentBinding;

import au.com.valbetec.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here;
     * that is why the indices start at 1.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        // Capacity 11 matches the eleven entries put below.
        SparseIntArray sparseIntArray = new SparseIntArray(11);
        LAYOUT_IDS = sparseIntArray;
        sparseIntArray.put(R.layout.ad_carousel_fragment, 1);
        sparseIntArray.put(R.layout.ad_content_fragment, 2);
        sparseIntArray.put(R.layout.bu_form_container_fragment, 3);
        sparseIntArray.put(R.layout.form_container_fragment, 4);
        sparseIntArray.put(R.layout.form_content_check_email, 5);
        sparseIntArray.put(R.layout.form_content_fragment, 6);
        sparseIntArray.put(R.layout.form_email_login, 7);
        sparseIntArray.put(R.layout.form_reset_password, 8);
        sparseIntArray.put(R.layout.layout_component_ad_screen_control, 9);
        sparseIntArray.put(R.layout.logged_out_activity, 10);
        sparseIntArray.put(R.layout.login_fragment, 11);
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below.
        ArrayList arrayList = new ArrayList(7);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new au.com.valbetec.archandroid.DataBinderMapperImpl());
        arrayList.add(new au.com.valbetec.commonviews.DataBinderMapperImpl());
        arrayList.add(new au.com.valbetec.data.DataBinderMapperImpl());
        arrayList.add(new au.com.valbetec.network.DataBinderMapperImpl());
        arrayList.add(new au.com.valbetec.security.DataBinderMapperImpl());
        arrayList.add(new au.com.valbetec.view.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int i) {
        // For example, R.layout.form_email_login gives 7, which selects SignUpPasswordBinding if
        // the tag matches; an unknown layout id gives 0.
        int i2 = LAYOUT_IDS.get(i);
        // Layouts outside the table skip every check and fall through to return null.
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // Every index from 1 to 11 has a case that either returns a binding or throws
                // IllegalArgumentException naming the layout and the tag received.
                switch (i2) {
                    case 1:
                        // Only this exact string is accepted; a view tagged for any other layout
                        // ends in the throw below.
                        if ("layout/ad_carousel_fragment_0".equals(tag)) {
                            return new AdScreenControlBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for ad_carousel_fragment is invalid. Received: " + tag);
                    case 2:
                        if ("layout/ad_content_fragment_0".equals(tag)) {
                            return new AdScreenControlBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for ad_content_fragment is invalid. Received: " + tag);
                    case 3:
                        if ("layout/bu_form_container_fragment_0".equals(tag)) {
                            return new BuNavHostAppBarBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for bu_form_container_fragment is invalid. Received: " + tag);
                    case 4:
                        if ("layout/form_container_fragment_0".equals(tag)) {
                            return new NavHostAppBarBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for form_container_fragment is invalid. Received: " + tag);
                    case 5:
                        if ("layout/form_content_check_email_0".equals(tag)) {
                            return new LogoTitleFooterBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for form_content_check_email is invalid. Received: " + tag);
                    case 6:
                        if ("layout/form_content_fragment_0".equals(tag)) {
                            return new SignUpBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for form_content_fragment is invalid. Received: " + tag);
                    case 7:
                        if ("layout/form_email_login_0".equals(tag)) {
                            return new SignUpPasswordBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for form_email_login is invalid. Received: " + tag);
                    case 8:
                        if ("layout/form_reset_password_0".equals(tag)) {
                            return new PasswordFormBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for form_reset_password is invalid. Received: " + tag);
                    case 9:
                        if ("layout/layout_component_ad_screen_control_0".equals(tag)) {
                            return new PagerControlsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for layout_component_ad_screen_control is invalid. Received: " + tag);
                    case 10:
                        if ("layout/logged_out_activity_0".equals(tag)) {
                            return new SplashBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for logged_out_activity is invalid. Received: " + tag);
                    case 11:
                        if ("layout/login_fragment_0".equals(tag)) {
                            return new LoginFragmentBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
                }
            } else {
                // A known layout whose root view carries no tag cannot be matched, so it fails
                // here instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached only for layout ids missing from LAYOUT_IDS.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] viewArr, int i) {
        // The array form never builds a binding. It returns null for an empty array, for an
        // unknown layout, or when the first view has a tag, and it throws only for a known layout
        // whose first view has no tag.
        if (viewArr.length == 0 || LAYOUT_IDS.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
