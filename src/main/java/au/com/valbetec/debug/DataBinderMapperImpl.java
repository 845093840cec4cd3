/*
 * Resolves data-binding classes for two layouts and lists the mappers of other modules. The static
 * table a turns a layout resource id into a local index (debug_activity 1, main_debug_fragment 2).
 * getDataBinder looks that index up, requires the root view to carry the matching tag string, and
 * builds the binding class for it. collectDependencies returns six other mapper instances, one per
 * module, so lookups can reach layouts this class does not hold.
 */
package au.com.valbetec.debug;

import android.util.SparseIntArray;
import android.view.View;

import au.com.valbetec.R;


import databinding.KycSetupBinding;
import databinding.NavHostBinding;

import java.util.ArrayList;
import java.util.List;

import v4.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 2 matches the two entries put below. Any other layout id reads back as 0, which both
   * lookups treat as unknown.
   */
  public static final SparseIntArray a = new SparseIntArray(2);

  static {
    a.put(R.layout.debug_activity, 1);
    a.put(R.layout.main_debug_fragment, 2);
  }

  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Sized for the six mappers added below. A fresh list and fresh instances are made on each
    // call.
    ArrayList result = new ArrayList(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.com.valbetec.archandroid.DataBinderMapperImpl());
    result.add(new au.com.valbetec.commonviews.DataBinderMapperImpl());
    result.add(new au.com.valbetec.data.DataBinderMapperImpl());
    result.add(new au.com.valbetec.network.DataBinderMapperImpl());
    result.add(new au.com.valbetec.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    int localizedLayoutId = a.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be exactly the layout name plus "_0". For example, a debug_activity root
          // tagged anything else throws IllegalArgumentException naming the received tag.
          if ("layout/debug_activity_0".equals(tag)) {
            return new NavHostBinding(view);
          }
          throw new IllegalArgumentException("The tag for debug_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/main_debug_fragment_0".equals(tag)) {
            return new KycSetupBinding(view);
          }
          throw new IllegalArgumentException("The tag for main_debug_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // An empty array returns null before any lookup. Otherwise only the first view's tag is
    // checked.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = a.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
