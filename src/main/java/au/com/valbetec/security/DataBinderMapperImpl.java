/*
 * Data-binding mapper for the pin-lock and biometrics screens. A static table maps five layout
 * resource ids to local numbers 1 to 5, and getDataBinder turns a tagged root view of one of those
 * layouts into its generated binding. collectDependencies returns four other mappers in a new
 * list. Lookups for layouts outside the table return null, and a known layout whose root has a
 * missing or wrong tag throws.
 */
package au.com.valbetec.security;

import android.util.SparseIntArray;
import android.view.View;

import au.com.valbetec.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PinlockNavBinding;
import app.databinding.PinLockContentBinding;
import app.databinding.BiometricsBinding;
import app.databinding.KeyBoardBinding;
import app.databinding.PinLockBinding;

import v4.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 marks
     * a layout this mapper doesn't own.
     */
    private static final int LAYOUT_PINLOCKACTIVITY = 1;

    private static final int LAYOUT_PINLOCKFRAGMENT = 2;

    private static final int LAYOUT_USEBIOMETRICSFRAGMENT = 3;

    private static final int LAYOUT_VIEWKEYBOARD = 4;

    private static final int LAYOUT_VIEWPINLOCK = 5;

    /**
     * Capacity 5 matches the five puts below. Adding a layout needs a constant, a put and a switch
     * case.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.pin_lock_activity, LAYOUT_PINLOCKACTIVITY);
        layoutIds.put(R.layout.pin_lock_fragment, LAYOUT_PINLOCKFRAGMENT);
        layoutIds.put(R.layout.use_biometrics_fragment, LAYOUT_USEBIOMETRICSFRAGMENT);
        layoutIds.put(R.layout.view_key_board, LAYOUT_VIEWKEYBOARD);
        layoutIds.put(R.layout.view_pin_lock, LAYOUT_VIEWPINLOCK);
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> up = new ArrayList<>(4);
        up.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        up.add(new au.com.valbetec.archandroid.DataBinderMapperImpl());
        up.add(new au.com.valbetec.data.DataBinderMapperImpl());
        up.add(new au.com.valbetec.view.DataBinderMapperImpl());
        return up;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Example: R.layout.view_pin_lock gives 5, and a root tagged "layout/view_pin_lock_0"
        // yields PinLockBinding. Any other tag, such as "layout/view_pin_lock_1", throws
        // IllegalArgumentException.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag check comes before the switch, so a known layout with no tag throws
            // RuntimeException rather than IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Binding classes don't follow the layout names: pin_lock_activity builds
                // PinlockNavBinding and pin_lock_fragment builds PinLockContentBinding.
                case  LAYOUT_PINLOCKACTIVITY: {
                    if ("layout/pin_lock_activity_0".equals(tag)) {
                        return new PinlockNavBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for pin_lock_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PINLOCKFRAGMENT: {
                    if ("layout/pin_lock_fragment_0".equals(tag)) {
                        return new PinLockContentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for pin_lock_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_USEBIOMETRICSFRAGMENT: {
                    if ("layout/use_biometrics_fragment_0".equals(tag)) {
                        return new BiometricsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for use_biometrics_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWKEYBOARD: {
                    if ("layout/view_key_board_0".equals(tag)) {
                        return new KeyBoardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for view_key_board is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPINLOCK: {
                    if ("layout/view_pin_lock_0".equals(tag)) {
                        return new PinLockBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for view_pin_lock is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutIds gives 0, or a number with no case.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }

        // Checks only the first view's tag, and returns null even for a known layout with a valid
        // tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
