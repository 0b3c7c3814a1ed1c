/*
 * Typed access to the backup dialog layout: public fields for its buttons, radio group and texts,
 * plus static factories that inflate or bind that layout through DataBindingUtil. The runtime
 * returns a generated concrete subclass that fills these fields.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.R;

public abstract class AlertDialogBackupDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RadioButton radioDrive;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioLocal;

  @NonNull
  public final TextView txtDec;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views the subclass located in the inflated tree; local field count goes to the base
   * class for observer registration.
   */
  protected AlertDialogBackupDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnOk, RadioButton radioDrive, RadioGroup radioGroup,
      RadioButton radioLocal, TextView txtDec, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.radioDrive = radioDrive;
    this.radioGroup = radioGroup;
    this.radioLocal = radioLocal;
    this.txtDec = txtDec;
    this.txtTitle = txtTitle;
  }

  /**
   * Uses the default binding component; attachToRoot follows the usual LayoutInflater rule.
   */
  @NonNull
  public static AlertDialogBackupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogBackupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.alert_dialog_backup_data and returns its binding cast to
    // this type.
    return ViewDataBinding.<AlertDialogBackupDataBinding>inflateInternal(inflater, R.layout.alert_dialog_backup_data, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogBackupDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogBackupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<AlertDialogBackupDataBinding>inflateInternal(inflater, R.layout.alert_dialog_backup_data, null, false, component);
  }

  /**
   * Binds an already inflated view; it must come from the alert_dialog_backup_data layout.
   */
  public static AlertDialogBackupDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogBackupDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertDialogBackupDataBinding)bind(component, view, R.layout.alert_dialog_backup_data);
  }
}
