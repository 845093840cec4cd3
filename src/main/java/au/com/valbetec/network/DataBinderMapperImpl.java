/*
 * Data-binding mapper for this module that registers no layouts, so it never builds a binding
 * itself. collectDependencies returns a new list holding one base-adapters mapper.
 */
package au.com.valbetec.network;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import v4.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Left empty here, so get returns 0 for every id, and neither getDataBinder passes its > 0
     * check unless other code adds entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);
    
    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> up = new ArrayList<>(1);
        up.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return up;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array returns null before any lookup; otherwise only the first view's tag is
        // checked.
        if(views.length == 0) {
            return null;
        }
        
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
