/*
 * Holds typed references to the twelve id-bearing views of the activity_pro_version_purchase
 * layout and provides static factories that either inflate that layout or attach to an already
 * inflated view. The factory overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout resource. Each view
 * field is final and assigned once in the constructor, so a subclass must supply every view at
 * construction time.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.R;

public abstract class ActivityProVersionPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBuyPlan;

  @NonNull
  public final LinearLayout cardPrice;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linBack;

  @NonNull
  public final FrameLayout linMainTool;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView pro;

  @NonNull
  public final RelativeLayout rlbottom;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views that a subclass has already located, one per field, and forwards
   * _bindingComponent, _root and _localFieldCount unchanged to ViewDataBinding.
   */
  protected ActivityProVersionPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardBuyPlan, LinearLayout cardPrice, ImageView imgBack,
      LinearLayout linBack, FrameLayout linMainTool, LinearLayout llTop, ImageView pro,
      RelativeLayout rlbottom, TextView textDesc, TextView textPrice, TextView textTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBuyPlan = cardBuyPlan;
    this.cardPrice = cardPrice;
    this.imgBack = imgBack;
    this.linBack = linBack;
    this.linMainTool = linMainTool;
    this.llTop = llTop;
    this.pro = pro;
    this.rlbottom = rlbottom;
    this.textDesc = textDesc;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root belongs to no view
    // hierarchy and the caller must add it.
    return ViewDataBinding.<ActivityProVersionPurchaseBinding>inflateInternal(inflater, R.layout.activity_pro_version_purchase, null, false, component);
  }

  @NonNull
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root is used
    // only to supply layout parameters for the new views.
    return ViewDataBinding.<ActivityProVersionPurchaseBinding>inflateInternal(inflater, R.layout.activity_pro_version_purchase, root, attachToRoot, component);
  }

  public static ActivityProVersionPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProVersionPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view. The cast assumes
    // the view is the root of activity_pro_version_purchase.
    return (ActivityProVersionPurchaseBinding)bind(component, view, R.layout.activity_pro_version_purchase);
  }
}
