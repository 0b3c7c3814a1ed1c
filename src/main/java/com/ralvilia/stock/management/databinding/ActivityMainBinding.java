/*
 * Typed binding for activity_main. It holds the toolbar, the image views imgAdd and
 * drawerSetting1, four menu CardViews and a ViewPager, plus a bindable MainActivityModel kept in
 * mModel. Instances come from the inflate and bind factories, each of which resolves to
 * R.layout.activity_main. Those factories fall back to DataBindingUtil's default component when
 * none is given. setModel is abstract and implemented by ActivityMainBindingImpl; getModel returns
 * the last stored model.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.MainActivityModel;

/**
 * Views of the home screen layout activity_main: the toolbar with its add and settings icons,
 * the four menu cards and the pager, plus the MainActivityModel variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMenuAllTransaction;

  @NonNull
  public final CardView cardMenuDashboard;

  @NonNull
  public final CardView cardMenuLowStock;

  @NonNull
  public final CardView cardMenuProducts;

  @NonNull
  public final ImageView drawerSetting1;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MainActivityModel mModel;

  /**
   * Each view field is assigned once here; the four CardView parameters share a type, so swapping
   * two arguments would compile and wire the wrong card.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMenuAllTransaction, CardView cardMenuDashboard, CardView cardMenuLowStock,
      CardView cardMenuProducts, ImageView drawerSetting1, ImageView imgAdd, Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMenuAllTransaction = cardMenuAllTransaction;
    this.cardMenuDashboard = cardMenuDashboard;
    this.cardMenuLowStock = cardMenuLowStock;
    this.cardMenuProducts = cardMenuProducts;
    this.drawerSetting1 = drawerSetting1;
    this.imgAdd = imgAdd;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * ActivityMainBindingImpl implements this by storing the model.
   */
  public abstract void setModel(@Nullable MainActivityModel model);

  @Nullable
  public MainActivityModel getModel() {
    // null until a model is set, either directly or through setVariable with BR.model.
    return mModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to the runtime unchanged and may be null.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is not attached and gets no container layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_main layout for the cast to succeed.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
