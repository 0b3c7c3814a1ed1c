/*
 * Holds the settings screen's views that code reaches by id: eight CardViews, an EditText, a
 * Spinner, two TextViews, and the included toolbar's binding. The implementation class passes them
 * to the constructor, and the static inflate and bind overloads create or attach an instance. The
 * overloads without a component argument add DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones, which call the ViewDataBinding helpers with R.layout.activity_settings.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.R;

/**
 * Views of activity_settings, including the nested binding of the included toolbar.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewAdsSetting;

  @NonNull
  public final CardView cardViewBackupTransferGuid;

  @NonNull
  public final CardView cardViewClearAll;

  @NonNull
  public final CardView cardViewDriveBackups;

  @NonNull
  public final CardView cardViewExportedReports;

  @NonNull
  public final CardView cardViewLocalBackups;

  @NonNull
  public final CardView cardViewProVersion;

  @NonNull
  public final CardView cardViewTakeBackup;

  /**
   * An EditText, so its content is editable text that the caller reads and parses itself.
   */
  @NonNull
  public final EditText etLowStockWarning;

  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  /**
   * A plain Spinner, so its entries and selection handling are set up by whatever code uses this
   * binding.
   */
  @NonNull
  public final Spinner spinnerDateFormat;

  @NonNull
  public final TextView txtOFF;

  @NonNull
  public final TextView txtON;

  /**
   * The parameters come in alphabetical order of name, and the implementation must cast its slots
   * in this same order. Eight of them share the CardView type, so a swapped pair would still
   * compile.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewAdsSetting, CardView cardViewBackupTransferGuid, CardView cardViewClearAll,
      CardView cardViewDriveBackups, CardView cardViewExportedReports, CardView cardViewLocalBackups,
      CardView cardViewProVersion, CardView cardViewTakeBackup, EditText etLowStockWarning,
      ToolbarBindingBinding includedToolbar, Spinner spinnerDateFormat, TextView txtOFF,
      TextView txtON) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewAdsSetting = cardViewAdsSetting;
    this.cardViewBackupTransferGuid = cardViewBackupTransferGuid;
    this.cardViewClearAll = cardViewClearAll;
    this.cardViewDriveBackups = cardViewDriveBackups;
    this.cardViewExportedReports = cardViewExportedReports;
    this.cardViewLocalBackups = cardViewLocalBackups;
    this.cardViewProVersion = cardViewProVersion;
    this.cardViewTakeBackup = cardViewTakeBackup;
    this.etLowStockWarning = etLowStockWarning;
    this.includedToolbar = includedToolbar;
    // Called after the assignment, since it registers that field. The toolbar binding then has
    // this binding as its container.
    setContainedBinding(this.includedToolbar);
    this.spinnerDateFormat = spinnerDateFormat;
    this.txtOFF = txtOFF;
    this.txtON = txtON;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout params of the XML root element are not applied.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is made with R.layout.activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
