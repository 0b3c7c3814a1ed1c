/*
 * Declares the binding type for the fragment_product_list_low layout. It holds typed references to
 * seven views of that layout and the current list model. Static factories either inflate the
 * layout or wrap a view already inflated from it. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated twin, which hands the layout id to the
 * ViewDataBinding helpers. Those helpers build the concrete subclass, which receives the resolved
 * views through the protected constructor.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.ProductListModel;

/**
 * Base binding for fragment_product_list_low: the search field, the list and no-data panels and
 * the bindable ProductListModel; the subclass supplies setModel.
 */
public abstract class FragmentProductListLowBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView recycler;

  /**
   * getModel returns whatever is stored here, which is null until a model is stored.
   */
  @Bindable
  protected ProductListModel mModel;

  /**
   * The view arguments arrive already resolved from the inflated layout and are kept in final
   * fields, so each stays the same object for the life of the binding. _localFieldCount sizes the
   * set of observable slots that the base class tracks.
   */
  protected FragmentProductListLowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, FrameLayout frameMain, ImageView imgClose,
      LinearLayout linData, LinearLayout linMain, LinearLayout linNoData, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.frameMain = frameMain;
    this.imgClose = imgClose;
    this.linData = linData;
    this.linMain = linMain;
    this.linNoData = linNoData;
    this.recycler = recycler;
  }

  /**
   * The concrete binding implements this. The annotation allows null, so a caller may clear the
   * model.
   */
  public abstract void setModel(@Nullable ProductListModel model);

  @Nullable
  public ProductListModel getModel() {
    return mModel;
  }

  /**
   * Inflates a new view tree. With attachToRoot true the tree is added to root; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentProductListLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductListLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListLowBinding>inflateInternal(inflater, R.layout.fragment_product_list_low, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentProductListLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductListLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListLowBinding>inflateInternal(inflater, R.layout.fragment_product_list_low, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one. The
   * cast in the two-argument form relies on the view coming from fragment_product_list_low.
   */
  public static FragmentProductListLowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListLowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProductListLowBinding)bind(component, view, R.layout.fragment_product_list_low);
  }
}
