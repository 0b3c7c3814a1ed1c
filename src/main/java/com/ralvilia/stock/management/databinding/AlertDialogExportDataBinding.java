/*
 * Base binding for the export dialog. It holds two TextViews and a RadioButton that the
 * implementation class passes to the constructor. The static inflate and bind overloads create or
 * attach an instance. Those without a component argument add DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads, which call the ViewDataBinding helpers with
 * R.layout.alert_dialog_export_data.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.R;

/**
 * Views of the export dialog alert_dialog_export_data.
 */
public abstract class AlertDialogExportDataBinding extends ViewDataBinding {
  /**
   * Declared as TextView, so this is handled through TextView methods rather than Button methods.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * A single RadioButton is exposed, so its checked state is the only choice code can read through
   * this binding.
   */
  @NonNull
  public final RadioButton radioPdf;

  /**
   * The views arrive in alphabetical order of name, which the implementation must match when
   * casting its slots.
   */
  protected AlertDialogExportDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnOk, RadioButton radioPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.radioPdf = radioPdf;
  }

  @NonNull
  public static AlertDialogExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root or only takes root's layout params.
    return ViewDataBinding.<AlertDialogExportDataBinding>inflateInternal(inflater, R.layout.alert_dialog_export_data, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogExportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the layout params of the root XML element are not applied.
    return ViewDataBinding.<AlertDialogExportDataBinding>inflateInternal(inflater, R.layout.alert_dialog_export_data, null, false, component);
  }

  public static AlertDialogExportDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogExportDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses R.layout.alert_dialog_export_data.
    return (AlertDialogExportDataBinding)bind(component, view, R.layout.alert_dialog_export_data);
  }
}
