/*
 * Typed binding for the activity_backup_transfer_guide layout, whose one public view field is the
 * nested binding of the included toolbar. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_backup_transfer_guide. The
 * shorter overloads pass DataBindingUtil's default component. The data binding runtime creates the
 * concrete ActivityBackupTransferGuideBindingImpl and hands its views to the constructor here.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.R;

/**
 * Views of activity_backup_transfer_guide, including the nested binding of the included toolbar.
 */
public abstract class ActivityBackupTransferGuideBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  protected ActivityBackupTransferGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBindingBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    // Marking the toolbar binding as contained ties its rebinds and lifecycle to this binding.
    setContainedBinding(this.includedToolbar);
  }

  @NonNull
  public static ActivityBackupTransferGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set app-wide through DataBindingUtil, and it may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackupTransferGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupTransferGuideBinding>inflateInternal(inflater, R.layout.activity_backup_transfer_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupTransferGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackupTransferGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ActivityBackupTransferGuideBinding>inflateInternal(inflater, R.layout.activity_backup_transfer_guide, null, false, component);
  }

  public static ActivityBackupTransferGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupTransferGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_backup_transfer_guide layout for the cast to
    // hold.
    return (ActivityBackupTransferGuideBinding)bind(component, view, R.layout.activity_backup_transfer_guide);
  }
}
