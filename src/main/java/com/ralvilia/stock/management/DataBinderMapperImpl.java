/*
 * Turns the root view of an inflated layout into its typed binding object, and translates between
 * layout tag strings, layout resource ids and binding property ids. A layout resource id first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP to a small code from 1 to 33. getDataBinder switches on
 * that code, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching BindingImpl. getLayoutId runs the other way, from tag string to resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString reads property names from
 * InnerBrLookup. All three tables are static and filled once in static initializers when their
 * class loads, and they are only read after that.
 */
package com.ralvilia.stock.management;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.databinding.ActivityBackupTransferGuideBindingImpl;
import com.ralvilia.stock.management.databinding.ActivityFragmentBindingImpl;
import com.ralvilia.stock.management.databinding.ActivityMainBindingImpl;
import com.ralvilia.stock.management.databinding.ActivityProVersionPurchaseBindingImpl;
import com.ralvilia.stock.management.databinding.ActivityProductAddEditBindingImpl;
import com.ralvilia.stock.management.databinding.ActivityProductSelectionBindingImpl;
import com.ralvilia.stock.management.databinding.ActivityProductTransactionListBindingImpl;
import com.ralvilia.stock.management.databinding.ActivityQrScannerBindingImpl;
import com.ralvilia.stock.management.databinding.ActivityReportsListBindingImpl;
import com.ralvilia.stock.management.databinding.ActivityRestoreListBindingImpl;
import com.ralvilia.stock.management.databinding.ActivitySettingsBindingImpl;
import com.ralvilia.stock.management.databinding.ActivitySplashBindingImpl;
import com.ralvilia.stock.management.databinding.ActivityTransactionAddEditBindingImpl;
import com.ralvilia.stock.management.databinding.ActivityTransactionFilterAddEditBindingImpl;
import com.ralvilia.stock.management.databinding.AlertDialogBackupDataBindingImpl;
import com.ralvilia.stock.management.databinding.AlertDialogExportDataBindingImpl;
import com.ralvilia.stock.management.databinding.AlertDialogProductDetailBindingImpl;
import com.ralvilia.stock.management.databinding.AlertDialogRestoreDataBindingImpl;
import com.ralvilia.stock.management.databinding.AlertDialogTransationDetailBindingImpl;
import com.ralvilia.stock.management.databinding.AlertDialogTwoButtonBindingImpl;
import com.ralvilia.stock.management.databinding.AppBarMainBindingImpl;
import com.ralvilia.stock.management.databinding.FragmentDashboardBindingImpl;
import com.ralvilia.stock.management.databinding.FragmentProductListBindingImpl;
import com.ralvilia.stock.management.databinding.FragmentProductListLowBindingImpl;
import com.ralvilia.stock.management.databinding.FragmentTransactionListBindingImpl;
import com.ralvilia.stock.management.databinding.RowCustomSpinnerItemBindingImpl;
import com.ralvilia.stock.management.databinding.RowCustomSpinnerItemOpenBindingImpl;
import com.ralvilia.stock.management.databinding.RowCustomSpinnerItemOpenValueBindingImpl;
import com.ralvilia.stock.management.databinding.RowItemTransactionBindingImpl;
import com.ralvilia.stock.management.databinding.RowProductBindingImpl;
import com.ralvilia.stock.management.databinding.RowProductLowBindingImpl;
import com.ralvilia.stock.management.databinding.RowProductSelectionBindingImpl;
import com.ralvilia.stock.management.databinding.ToolbarBindingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and overrides its lookups. Apart from its
 * static tables the mapper holds no state, so any instance gives the same answers as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run from 1 to 33 with no gaps or repeats. Each must stay above zero, because
   * getDataBinder reads 0 from the lookup as "layout not registered". A binding is reachable only
   * if its code is put once in INTERNAL_LAYOUT_ID_LOOKUP and also has a case in the getDataBinder
   * switch.
   */
  private static final int LAYOUT_ACTIVITYBACKUPTRANSFERGUIDE = 1;

  private static final int LAYOUT_ACTIVITYFRAGMENT = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPRODUCTADDEDIT = 4;

  private static final int LAYOUT_ACTIVITYPRODUCTSELECTION = 5;

  private static final int LAYOUT_ACTIVITYPRODUCTTRANSACTIONLIST = 6;

  private static final int LAYOUT_ACTIVITYQRSCANNER = 7;

  private static final int LAYOUT_ACTIVITYREPORTSLIST = 8;

  private static final int LAYOUT_ACTIVITYRESTORELIST = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYTRANSACTIONADDEDIT = 12;

  private static final int LAYOUT_ACTIVITYTRANSACTIONFILTERADDEDIT = 13;

  private static final int LAYOUT_ALERTDIALOGBACKUPDATA = 14;

  private static final int LAYOUT_ALERTDIALOGEXPORTDATA = 15;

  private static final int LAYOUT_ALERTDIALOGPRODUCTDETAIL = 16;

  private static final int LAYOUT_ALERTDIALOGRESTOREDATA = 17;

  private static final int LAYOUT_ALERTDIALOGTRANSATIONDETAIL = 18;

  private static final int LAYOUT_ALERTDIALOGTWOBUTTON = 19;

  private static final int LAYOUT_APPBARMAIN = 20;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 21;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 22;

  private static final int LAYOUT_FRAGMENTPRODUCTLISTLOW = 23;

  private static final int LAYOUT_FRAGMENTTRANSACTIONLIST = 24;

  private static final int LAYOUT_ROWCUSTOMSPINNERITEM = 25;

  private static final int LAYOUT_ROWCUSTOMSPINNERITEMOPEN = 26;

  private static final int LAYOUT_ROWCUSTOMSPINNERITEMOPENVALUE = 27;

  private static final int LAYOUT_ROWITEMTRANSACTION = 28;

  private static final int LAYOUT_ROWPRODUCT = 29;

  private static final int LAYOUT_ROWPRODUCTLOW = 30;

  private static final int LAYOUT_ROWPRODUCTSELECTION = 31;

  private static final int LAYOUT_TOOLBARBINDING = 32;

  /**
   * Listed last and given the highest code, outside the alphabetical order of the rest. The order
   * has no effect, because the lookup and the switch both match by value.
   */
  private static final int LAYOUT_ACTIVITYPROVERSIONPURCHASE = 33;

  /**
   * Maps R.layout ids, which are large and sparse, to the small codes above. Capacity 33 matches
   * the number of puts; growing past it only costs a resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs a layout resource id with its code. A layout missing from this block yields 0
    // from get, so getDataBinder returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_transfer_guide, LAYOUT_ACTIVITYBACKUPTRANSFERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_add_edit, LAYOUT_ACTIVITYPRODUCTADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_selection, LAYOUT_ACTIVITYPRODUCTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_transaction_list, LAYOUT_ACTIVITYPRODUCTTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_scanner, LAYOUT_ACTIVITYQRSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reports_list, LAYOUT_ACTIVITYREPORTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_list, LAYOUT_ACTIVITYRESTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_add_edit, LAYOUT_ACTIVITYTRANSACTIONADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_filter_add_edit, LAYOUT_ACTIVITYTRANSACTIONFILTERADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_backup_data, LAYOUT_ALERTDIALOGBACKUPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_export_data, LAYOUT_ALERTDIALOGEXPORTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_product_detail, LAYOUT_ALERTDIALOGPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_restore_data, LAYOUT_ALERTDIALOGRESTOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_transation_detail, LAYOUT_ALERTDIALOGTRANSATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_two_button, LAYOUT_ALERTDIALOGTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_low, LAYOUT_FRAGMENTPRODUCTLISTLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_list, LAYOUT_FRAGMENTTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_spinner_item, LAYOUT_ROWCUSTOMSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_spinner_item_open, LAYOUT_ROWCUSTOMSPINNERITEMOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_spinner_item_open_value, LAYOUT_ROWCUSTOMSPINNERITEMOPENVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_transaction, LAYOUT_ROWITEMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product, LAYOUT_ROWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_low, LAYOUT_ROWPRODUCTLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_selection, LAYOUT_ROWPRODUCTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_binding, LAYOUT_TOOLBARBINDING);
    // Adding a layout means adding a constant, a put here, a switch case and a tag entry in
    // InnerLayoutIdLookup. Leaving out any one of these breaks only that layout's binding or tag
    // lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_version_purchase, LAYOUT_ACTIVITYPROVERSIONPURCHASE);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. Unregistered layout ids return
   * null. Registered ones require a tag on the view, and the method throws if the tag is missing
   * or does not match the layout's expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an id never put above comes back as 0.
    // Example: R.layout.row_product gives 29, while an id not in the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts reach the tag check. For any other id the method goes straight to
    // the null return below without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, so that view itself must carry the layout tag. A
      // child view without it fails the null check below.
      final Object tag = view.getTag();
      // For a registered layout, a view with no tag at all is a hard error instead of a null
      // result, unlike an unknown layout id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag to the single string its layout expects,
      // build that binding on a match and throw otherwise. Because each case returns or throws, no
      // case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKUPTRANSFERGUIDE: {
          // The constant string sits on the left of equals, so a tag that is not a String fails
          // the comparison instead of throwing a ClassCastException. Only the "_0" form of each
          // tag is accepted in this method.
          if ("layout/activity_backup_transfer_guide_0".equals(tag)) {
            return new ActivityBackupTransferGuideBindingImpl(component, view);
          }
          // The message names the expected layout and appends the tag actually received, so a log
          // shows which tag arrived where this layout was expected.
          throw new IllegalArgumentException("The tag for activity_backup_transfer_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENT: {
          if ("layout/activity_fragment_0".equals(tag)) {
            return new ActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTADDEDIT: {
          if ("layout/activity_product_add_edit_0".equals(tag)) {
            return new ActivityProductAddEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_add_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTSELECTION: {
          if ("layout/activity_product_selection_0".equals(tag)) {
            return new ActivityProductSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTTRANSACTIONLIST: {
          if ("layout/activity_product_transaction_list_0".equals(tag)) {
            return new ActivityProductTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCANNER: {
          if ("layout/activity_qr_scanner_0".equals(tag)) {
            return new ActivityQrScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTSLIST: {
          if ("layout/activity_reports_list_0".equals(tag)) {
            return new ActivityReportsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reports_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORELIST: {
          if ("layout/activity_restore_list_0".equals(tag)) {
            return new ActivityRestoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONADDEDIT: {
          if ("layout/activity_transaction_add_edit_0".equals(tag)) {
            return new ActivityTransactionAddEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_add_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONFILTERADDEDIT: {
          if ("layout/activity_transaction_filter_add_edit_0".equals(tag)) {
            return new ActivityTransactionFilterAddEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_filter_add_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGBACKUPDATA: {
          if ("layout/alert_dialog_backup_data_0".equals(tag)) {
            return new AlertDialogBackupDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_backup_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGEXPORTDATA: {
          if ("layout/alert_dialog_export_data_0".equals(tag)) {
            return new AlertDialogExportDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_export_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGPRODUCTDETAIL: {
          if ("layout/alert_dialog_product_detail_0".equals(tag)) {
            return new AlertDialogProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGRESTOREDATA: {
          if ("layout/alert_dialog_restore_data_0".equals(tag)) {
            return new AlertDialogRestoreDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_restore_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGTRANSATIONDETAIL: {
          if ("layout/alert_dialog_transation_detail_0".equals(tag)) {
            return new AlertDialogTransationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_transation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGTWOBUTTON: {
          if ("layout/alert_dialog_two_button_0".equals(tag)) {
            return new AlertDialogTwoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLISTLOW: {
          if ("layout/fragment_product_list_low_0".equals(tag)) {
            return new FragmentProductListLowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list_low is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONLIST: {
          if ("layout/fragment_transaction_list_0".equals(tag)) {
            return new FragmentTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCUSTOMSPINNERITEM: {
          if ("layout/row_custom_spinner_item_0".equals(tag)) {
            return new RowCustomSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_custom_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCUSTOMSPINNERITEMOPEN: {
          if ("layout/row_custom_spinner_item_open_0".equals(tag)) {
            return new RowCustomSpinnerItemOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_custom_spinner_item_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCUSTOMSPINNERITEMOPENVALUE: {
          if ("layout/row_custom_spinner_item_open_value_0".equals(tag)) {
            return new RowCustomSpinnerItemOpenValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_custom_spinner_item_open_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMTRANSACTION: {
          if ("layout/row_item_transaction_0".equals(tag)) {
            return new RowItemTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_transaction is invalid. Received: " + tag);
        }
        // Example: layout id R.layout.row_product maps to code 29 and lands here. A view tagged
        // "layout/row_product_0" returns a new RowProductBindingImpl, and a view tagged
        // "layout/row_product_1" throws IllegalArgumentException.
        case  LAYOUT_ROWPRODUCT: {
          if ("layout/row_product_0".equals(tag)) {
            return new RowProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTLOW: {
          if ("layout/row_product_low_0".equals(tag)) {
            return new RowProductLowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_low is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTSELECTION: {
          if ("layout/row_product_selection_0".equals(tag)) {
            return new RowProductSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARBINDING: {
          if ("layout/toolbar_binding_0".equals(tag)) {
            return new ToolbarBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVERSIONPURCHASE: {
          if ("layout/activity_pro_version_purchase_0".equals(tag)) {
            return new ActivityProVersionPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_version_purchase is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because each of the 33
    // registered codes has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. Only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. That guard keeps views[0] below within
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and zero check as the single-view method, so unregistered ids fall
    // through to null here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a registered layout whose first view lacks a tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. Once a tagged first view passes the check, the method still ends
      // at the null return, so in this mapper a binding is built only through the single-view
      // method.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check: maps a tag string such as "layout/row_product_0" to the layout
   * resource id that getDataBinder accepts for it.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 stands for "no layout", both for a null tag here and for an unknown tag below.
    if (tag == null) {
      return 0;
    }
    // Accessing InnerLayoutIdLookup here loads that class on first use, which fills its table. The
    // Integer is unboxed only after the null check below, because unboxing a missing entry would
    // throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric binding property id, or null when the id has no entry.
   * Unlike getLayoutId, there is no non-null default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for absent keys, so ids outside 0 to 41 come back as null.
    // Example: 18 gives "model" and 42 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the other mapper this one depends on, the library's base adapters mapper, alongside
   * the layouts registered here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on every call, so a caller that keeps or changes it does not affect
    // later calls. Initial capacity 1 fits the single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name equals this class's own name, which would otherwise
    // resolve to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding property names keyed by their numeric ids from 0 to 41, and is read only by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The number is only an initial capacity. The array grows if more ids are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      // Id 0 is "_all", the data binding id that stands for every property at once instead of one
      // named property.
      sKeys.put(0, "_all");
      sKeys.put(1, "toDateInMillis");
      sKeys.put(2, "searchMenu");
      sKeys.put(3, "outQuantity");
      sKeys.put(4, "totalStockPrice");
      sKeys.put(5, "back");
      sKeys.put(6, "fromDateInMillis");
      sKeys.put(7, "statisticsByType");
      sKeys.put(8, "type");
      sKeys.put(9, "title");
      sKeys.put(10, "delete");
      sKeys.put(11, "otherMenu");
      sKeys.put(12, "dateInMillis");
      sKeys.put(13, "otherEtText");
      sKeys.put(14, "searchText");
      sKeys.put(15, "otherEtHint");
      sKeys.put(16, "inQuantity");
      sKeys.put(17, "arrayList");
      sKeys.put(18, "model");
      sKeys.put(19, "share");
      sKeys.put(20, "selected");
      sKeys.put(21, "buyRate");
      sKeys.put(22, "add");
      sKeys.put(23, "quantity");
      sKeys.put(24, "productId");
      sKeys.put(25, "filterModel");
      sKeys.put(26, "productRowModel");
      sKeys.put(27, "progressMenu");
      sKeys.put(28, "dateFilter");
      sKeys.put(29, "home");
      sKeys.put(30, "otherEt");
      sKeys.put(31, "noProductFilter");
      sKeys.put(32, "rowModel");
      sKeys.put(33, "sortType");
      sKeys.put(34, "totalProducts");
      sKeys.put(35, "name");
      sKeys.put(36, "mainFilter");
      sKeys.put(37, "menuType");
      sKeys.put(38, "totalStockInHand");
      sKeys.put(39, "spinnerMenu");
      sKeys.put(40, "filterType");
      sKeys.put(41, "desc");
    }
  }

  /**
   * Maps tag strings to resource ids and is read only by getLayoutId. Its keys are the same
   * strings getDataBinder compares tags against, so renaming a tag in one place requires the same
   * change in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 33 matches the number of layouts registered above.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // The qualified R here and the short R in INTERNAL_LAYOUT_ID_LOOKUP are the same class in
      // this package, so the ids agree between the two tables.
      sKeys.put("layout/activity_backup_transfer_guide_0", com.ralvilia.stock.management.R.layout.activity_backup_transfer_guide);
      sKeys.put("layout/activity_fragment_0", com.ralvilia.stock.management.R.layout.activity_fragment);
      sKeys.put("layout/activity_main_0", com.ralvilia.stock.management.R.layout.activity_main);
      sKeys.put("layout/activity_product_add_edit_0", com.ralvilia.stock.management.R.layout.activity_product_add_edit);
      sKeys.put("layout/activity_product_selection_0", com.ralvilia.stock.management.R.layout.activity_product_selection);
      sKeys.put("layout/activity_product_transaction_list_0", com.ralvilia.stock.management.R.layout.activity_product_transaction_list);
      sKeys.put("layout/activity_qr_scanner_0", com.ralvilia.stock.management.R.layout.activity_qr_scanner);
      sKeys.put("layout/activity_reports_list_0", com.ralvilia.stock.management.R.layout.activity_reports_list);
      sKeys.put("layout/activity_restore_list_0", com.ralvilia.stock.management.R.layout.activity_restore_list);
      sKeys.put("layout/activity_settings_0", com.ralvilia.stock.management.R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", com.ralvilia.stock.management.R.layout.activity_splash);
      sKeys.put("layout/activity_transaction_add_edit_0", com.ralvilia.stock.management.R.layout.activity_transaction_add_edit);
      sKeys.put("layout/activity_transaction_filter_add_edit_0", com.ralvilia.stock.management.R.layout.activity_transaction_filter_add_edit);
      sKeys.put("layout/alert_dialog_backup_data_0", com.ralvilia.stock.management.R.layout.alert_dialog_backup_data);
      sKeys.put("layout/alert_dialog_export_data_0", com.ralvilia.stock.management.R.layout.alert_dialog_export_data);
      sKeys.put("layout/alert_dialog_product_detail_0", com.ralvilia.stock.management.R.layout.alert_dialog_product_detail);
      sKeys.put("layout/alert_dialog_restore_data_0", com.ralvilia.stock.management.R.layout.alert_dialog_restore_data);
      sKeys.put("layout/alert_dialog_transation_detail_0", com.ralvilia.stock.management.R.layout.alert_dialog_transation_detail);
      sKeys.put("layout/alert_dialog_two_button_0", com.ralvilia.stock.management.R.layout.alert_dialog_two_button);
      sKeys.put("layout/app_bar_main_0", com.ralvilia.stock.management.R.layout.app_bar_main);
      sKeys.put("layout/fragment_dashboard_0", com.ralvilia.stock.management.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_product_list_0", com.ralvilia.stock.management.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_product_list_low_0", com.ralvilia.stock.management.R.layout.fragment_product_list_low);
      sKeys.put("layout/fragment_transaction_list_0", com.ralvilia.stock.management.R.layout.fragment_transaction_list);
      sKeys.put("layout/row_custom_spinner_item_0", com.ralvilia.stock.management.R.layout.row_custom_spinner_item);
      sKeys.put("layout/row_custom_spinner_item_open_0", com.ralvilia.stock.management.R.layout.row_custom_spinner_item_open);
      sKeys.put("layout/row_custom_spinner_item_open_value_0", com.ralvilia.stock.management.R.layout.row_custom_spinner_item_open_value);
      sKeys.put("layout/row_item_transaction_0", com.ralvilia.stock.management.R.layout.row_item_transaction);
      sKeys.put("layout/row_product_0", com.ralvilia.stock.management.R.layout.row_product);
      sKeys.put("layout/row_product_low_0", com.ralvilia.stock.management.R.layout.row_product_low);
      sKeys.put("layout/row_product_selection_0", com.ralvilia.stock.management.R.layout.row_product_selection);
      sKeys.put("layout/toolbar_binding_0", com.ralvilia.stock.management.R.layout.toolbar_binding);
      sKeys.put("layout/activity_pro_version_purchase_0", com.ralvilia.stock.management.R.layout.activity_pro_version_purchase);
    }
  }
}
