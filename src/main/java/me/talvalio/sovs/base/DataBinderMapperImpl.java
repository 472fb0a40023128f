package me.talvalio.sovs.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.talvalio.sovs.base.databinding.CameraBaseBindingImpl;
import me.talvalio.sovs.base.databinding.CameraFilterBindingImpl;
import me.talvalio.sovs.base.databinding.CameraMoreBindingImpl;
import me.talvalio.sovs.base.databinding.CameraTopBindingImpl;
import me.talvalio.sovs.base.databinding.ItemFilterBindingImpl;

/**
 * Maps the base module's layout resource ids to binding classes. Layouts not listed here give null,
 * so the mappers from collectDependencies can be asked instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 5. 0 is kept free because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_CAMERABASE = 1;

  private static final int LAYOUT_CAMERAFILTER = 2;

  private static final int LAYOUT_CAMERAMORE = 3;

  private static final int LAYOUT_CAMERATOP = 4;

  private static final int LAYOUT_ITEMFILTER = 5;

  /**
   * Five entries, one per LAYOUT_ constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.talvalio.sovs.base.R.layout.camera_base, LAYOUT_CAMERABASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.talvalio.sovs.base.R.layout.camera_filter, LAYOUT_CAMERAFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.talvalio.sovs.base.R.layout.camera_more, LAYOUT_CAMERAMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.talvalio.sovs.base.R.layout.camera_top, LAYOUT_CAMERATOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.talvalio.sovs.base.R.layout.item_filter, LAYOUT_ITEMFILTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout plus a configuration suffix. Without it the view cannot be
      // checked against the layout id, so this fails hard instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERABASE: {
          // Every layout here has only the _0 variant. Any other tag throws.
          if("layout/camera_base_0".equals(tag)) {
            return new CameraBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_base is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFILTER: {
          if("layout/camera_filter_0".equals(tag)) {
            return new CameraFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAMORE: {
          if("layout/camera_more_0".equals(tag)) {
            return new CameraMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_more is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERATOP: {
          if("layout/camera_top_0".equals(tag)) {
            return new CameraTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root form. None of the five layouts has a merge root, so this never returns a binding; for a
   * known id it still requires the first view to carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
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

  /**
   * Reverse of the tag check: a root tag such as layout/camera_top_0 gives its layout resource id.
   * Null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids outside 0 to 16 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The base adapters library mapper handles what this class returns null or 0 for.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Key is the BR value. Entries must stay in step with me.talvalio.sovs.base.BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "filterItem");
      sKeys.put(3, "albumVm");
      sKeys.put(4, "packageUtil");
      sKeys.put(5, "imageRes");
      sKeys.put(6, "title");
      sKeys.put(7, "body");
      sKeys.put(8, "editVm");
      sKeys.put(9, "silhouetteButton");
      sKeys.put(10, "vm");
      sKeys.put(11, "storeUtil");
      sKeys.put(12, "galleryItem");
      sKeys.put(13, "albumItem");
      sKeys.put(14, "packCompanion");
      sKeys.put(15, "silhouetteItem");
      sKeys.put(16, "pack");
    }
  }

  /**
   * Must list the same five layouts as INTERNAL_LAYOUT_ID_LOOKUP, with keys exactly equal to the
   * tags tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/camera_base_0", me.talvalio.sovs.base.R.layout.camera_base);
      sKeys.put("layout/camera_filter_0", me.talvalio.sovs.base.R.layout.camera_filter);
      sKeys.put("layout/camera_more_0", me.talvalio.sovs.base.R.layout.camera_more);
      sKeys.put("layout/camera_top_0", me.talvalio.sovs.base.R.layout.camera_top);
      sKeys.put("layout/item_filter_0", me.talvalio.sovs.base.R.layout.item_filter);
    }
  }
}
