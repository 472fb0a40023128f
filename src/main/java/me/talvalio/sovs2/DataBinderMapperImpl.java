/*
 * Maps this app's layout resource ids and root view tags to generated data binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local constant 1 to 16, and getDataBinder
 * switches on that constant and checks the root view's tag string before building the matching
 * binding. InnerLayoutIdLookup runs the reverse path from tag string to R.layout id, and
 * InnerBrLookup turns binding variable ids back into names. Unknown layouts or ids give null or 0.
 * All tables are static and filled once in static initializers, so instances carry no state of
 * their own.
 */
package me.talvalio.sovs2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.talvalio.sovs2.databinding.CameraAdditiveBindingImpl;
import me.talvalio.sovs2.databinding.CameraBottomBindingImpl;
import me.talvalio.sovs2.databinding.FragmentCameraBindingImpl;
import me.talvalio.sovs2.databinding.FragmentStoreBindingImpl;
import me.talvalio.sovs2.databinding.FragmentStoreDetailBindingImpl;
import me.talvalio.sovs2.databinding.FragmentStorePageBindingImpl;
import me.talvalio.sovs2.databinding.ItemSilhouetteBindingImpl;
import me.talvalio.sovs2.databinding.ItemSilhouetteTabBindingImpl;
import me.talvalio.sovs2.databinding.ItemStoreDetail1BindingImpl;
import me.talvalio.sovs2.databinding.ItemStoreDetailSilhouetteBindingImpl;
import me.talvalio.sovs2.databinding.ItemStorePackBindingImpl;
import me.talvalio.sovs2.databinding.ItemTabStoreBindingImpl;
import me.talvalio.sovs2.databinding.SilhouetteDetailPageBindingImpl;
import me.talvalio.sovs2.databinding.SilhouettePageBindingImpl;
import me.talvalio.sovs2.databinding.SilhouetteTabBindingImpl;
import me.talvalio.sovs2.databinding.StoreTabBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run 1 to 16 with no gaps and 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as a layout this
   * class does not know.
   */
  private static final int LAYOUT_CAMERAADDITIVE = 1;

  private static final int LAYOUT_CAMERABOTTOM = 2;

  private static final int LAYOUT_FRAGMENTCAMERA = 3;

  private static final int LAYOUT_FRAGMENTSTORE = 4;

  private static final int LAYOUT_FRAGMENTSTOREDETAIL = 5;

  private static final int LAYOUT_FRAGMENTSTOREPAGE = 6;

  private static final int LAYOUT_ITEMSILHOUETTE = 7;

  private static final int LAYOUT_ITEMSILHOUETTETAB = 8;

  private static final int LAYOUT_ITEMSTOREDETAIL1 = 9;

  private static final int LAYOUT_ITEMSTOREDETAILSILHOUETTE = 10;

  private static final int LAYOUT_ITEMSTOREPACK = 11;

  private static final int LAYOUT_ITEMTABSTORE = 12;

  private static final int LAYOUT_SILHOUETTEDETAILPAGE = 13;

  private static final int LAYOUT_SILHOUETTEPAGE = 14;

  private static final int LAYOUT_SILHOUETTETAB = 15;

  private static final int LAYOUT_STORETAB = 16;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants; capacity 16 fits the sixteen
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // A layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or its binding lookup returns null and getLayoutId for its tag returns
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_additive, LAYOUT_CAMERAADDITIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_bottom, LAYOUT_CAMERABOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_detail, LAYOUT_FRAGMENTSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_page, LAYOUT_FRAGMENTSTOREPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_silhouette, LAYOUT_ITEMSILHOUETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_silhouette_tab, LAYOUT_ITEMSILHOUETTETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_detail_1, LAYOUT_ITEMSTOREDETAIL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_detail_silhouette, LAYOUT_ITEMSTOREDETAILSILHOUETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_pack, LAYOUT_ITEMSTOREPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_store, LAYOUT_ITEMTABSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.silhouette_detail_page, LAYOUT_SILHOUETTEDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.silhouette_page, LAYOUT_SILHOUETTEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.silhouette_tab, LAYOUT_SILHOUETTETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_tab, LAYOUT_STORETAB);
  }

  /**
   * For a known layout the root view's tag must equal "layout/<name>_0"; for example
   * R.layout.camera_bottom looks up to 2, so a view tagged "layout/camera_bottom_0" yields a
   * CameraBottomBindingImpl, while any other non-null tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for a layout id that is not in the table, so such layouts skip every tag check
    // and reach the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag there throws RuntimeException
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through; calling
      // equals on the string literal means a tag that is not a String simply fails the match.
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERAADDITIVE: {
          if("layout/camera_additive_0".equals(tag)) {
            return new CameraAdditiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_additive is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERABOTTOM: {
          if("layout/camera_bottom_0".equals(tag)) {
            return new CameraBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORE: {
          if("layout/fragment_store_0".equals(tag)) {
            return new FragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREDETAIL: {
          if("layout/fragment_store_detail_0".equals(tag)) {
            return new FragmentStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREPAGE: {
          if("layout/fragment_store_page_0".equals(tag)) {
            return new FragmentStorePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSILHOUETTE: {
          if("layout/item_silhouette_0".equals(tag)) {
            return new ItemSilhouetteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_silhouette is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSILHOUETTETAB: {
          if("layout/item_silhouette_tab_0".equals(tag)) {
            return new ItemSilhouetteTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_silhouette_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREDETAIL1: {
          if("layout/item_store_detail_1_0".equals(tag)) {
            return new ItemStoreDetail1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_detail_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREDETAILSILHOUETTE: {
          if("layout/item_store_detail_silhouette_0".equals(tag)) {
            return new ItemStoreDetailSilhouetteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_detail_silhouette is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREPACK: {
          if("layout/item_store_pack_0".equals(tag)) {
            return new ItemStorePackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABSTORE: {
          if("layout/item_tab_store_0".equals(tag)) {
            return new ItemTabStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_store is invalid. Received: " + tag);
        }
        case  LAYOUT_SILHOUETTEDETAILPAGE: {
          if("layout/silhouette_detail_page_0".equals(tag)) {
            return new SilhouetteDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for silhouette_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_SILHOUETTEPAGE: {
          if("layout/silhouette_page_0".equals(tag)) {
            return new SilhouettePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for silhouette_page is invalid. Received: " + tag);
        }
        case  LAYOUT_SILHOUETTETAB: {
          if("layout/silhouette_tab_0".equals(tag)) {
            return new SilhouetteTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for silhouette_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_STORETAB: {
          if("layout/store_tab_0".equals(tag)) {
            return new StoreTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * A null or empty array returns null; for a known layout only the tag of views[0] is checked,
   * and a null tag throws, but every path that does not throw returns null, so no binding is built
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test comes before views[0] is read, which would throw on an empty array.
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
   * Reverse of the tag check in getDataBinder: "layout/store_tab_0" gives R.layout.store_tab,
   * while null or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null test comes before unboxing because HashMap.get returns null for a missing key, and
    // unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id, for example 10 gives "vm"; SparseArray.get returns
   * null for any id outside 0 to 16.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The base adapters library mapper and the me.talvalio.sovs.base mapper handle layouts and ids this
   * class returns null or 0 for. Capacity 2 matches the two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.talvalio.sovs.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class it is initialized on first access from convertBrIdToString; its 17
   * entries fit in the initial capacity of 18.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Each key must stay equal to the BR constant of the same name, for example albumItem is 13
      // in both places.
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
   * Also initialized on first access, from getLayoutId; each key is the exact tag getDataBinder
   * accepts for the same layout, so this table and the switch must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/camera_additive_0", R.layout.camera_additive);
      sKeys.put("layout/camera_bottom_0", R.layout.camera_bottom);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
      sKeys.put("layout/fragment_store_detail_0", R.layout.fragment_store_detail);
      sKeys.put("layout/fragment_store_page_0", R.layout.fragment_store_page);
      sKeys.put("layout/item_silhouette_0", R.layout.item_silhouette);
      sKeys.put("layout/item_silhouette_tab_0", R.layout.item_silhouette_tab);
      sKeys.put("layout/item_store_detail_1_0", R.layout.item_store_detail_1);
      sKeys.put("layout/item_store_detail_silhouette_0", R.layout.item_store_detail_silhouette);
      sKeys.put("layout/item_store_pack_0", R.layout.item_store_pack);
      sKeys.put("layout/item_tab_store_0", R.layout.item_tab_store);
      sKeys.put("layout/silhouette_detail_page_0", R.layout.silhouette_detail_page);
      sKeys.put("layout/silhouette_page_0", R.layout.silhouette_page);
      sKeys.put("layout/silhouette_tab_0", R.layout.silhouette_tab);
      sKeys.put("layout/store_tab_0", R.layout.store_tab);
    }
  }
}
