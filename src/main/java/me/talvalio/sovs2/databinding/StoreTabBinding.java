package me.talvalio.sovs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import me.talvalio.sovs2.R;

/**
 * Binding for the store_tab layout, the category tabs under the store's collapsing toolbar. It is
 * only created through fragment_store's include; the TabLayout is the layout's root. No variables.
 */
public abstract class StoreTabBinding extends ViewDataBinding {
  /**
   * The store's category tabs. StoreFragment sets it up with the store pager, whose titles come from
   * R.array.tab_store.
   */
  @NonNull
  public final TabLayout tabLayoutStore;

  protected StoreTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayoutStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutStore = tabLayoutStore;
  }

  @NonNull
  public static StoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<StoreTabBinding>inflateInternal(inflater, R.layout.store_tab, root, attachToRoot, component);
  }

  @NonNull
  public static StoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreTabBinding>inflateInternal(inflater, R.layout.store_tab, null, false, component);
  }

  /**
   * The view is expected to be the root of a store_tab layout.
   */
  @NonNull
  public static StoreTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StoreTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreTabBinding)bind(component, view, R.layout.store_tab);
  }
}
