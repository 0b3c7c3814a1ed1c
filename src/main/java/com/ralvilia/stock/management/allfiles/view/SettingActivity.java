/*
 * Settings screen that stores the stock-out restriction, the low-stock warning value and the date
 * format in AppPref as each changes, and opens the report, restore, backup-guide and purchase
 * screens. setBinding creates the binding, backupRestore and progressDialog, which setToolbar,
 * setOnClicks and initMethods all read, so it has to come first. A backup takes three steps: a
 * storage permission check, then a dialog that chooses local or not, then BackupRestore, which
 * shows a toast with the outcome. The screen sets RESULT_OK for its caller when the date format
 * changes or when a restore list returns OK. It can also wipe the product and transaction tables
 * and change ad consent.
 */
package com.ralvilia.stock.management.allfiles.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ralvilia.stock.management.ExportReports.ReportsListActivity;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.adapters.CustomSpinnerAdapter;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityBinding;
import com.ralvilia.stock.management.allfiles.interfaces.OnTwoButtonDialogClick;
import com.ralvilia.stock.management.allfiles.models.SpinnerRowModel;
import com.ralvilia.stock.management.allfiles.models.ToolbarModel;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.utils.AdConstants;
import com.ralvilia.stock.management.allfiles.utils.AdsTwoButtonDialogListener;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.backupRestore.BackupRestore;
import com.ralvilia.stock.management.backupRestore.BackupRestoreProgress;
import com.ralvilia.stock.management.backupRestore.BackupTransferGuidActivity;
import com.ralvilia.stock.management.backupRestore.OnBackupRestore;
import com.ralvilia.stock.management.backupRestore.RestoreDriveListActivity;
import com.ralvilia.stock.management.backupRestore.RestoreListActivity;
import com.ralvilia.stock.management.backupRestore.RestoreRowModel;
import com.ralvilia.stock.management.databinding.ActivitySettingsBinding;
import com.ralvilia.stock.management.databinding.AlertDialogBackupDataBinding;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that storage permission results come back to
 * onPermissionsGranted and onPermissionsDenied in this class.
 */
public class SettingActivity extends BaseActivityBinding implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private ActivitySettingsBinding binding;
    public ToolbarModel toolbarModel;

    /**
     * Built once by fillDateFormatList; list indexes match spinner positions, and after each
     * selection exactly one row has its selected flag set.
     */
    private ArrayList<SpinnerRowModel> dateFormatList;
    /**
     * Built once in setBackupDialog and reused for every backup, so its binding and click
     * listeners live as long as the activity.
     */
    private Dialog dialogBackup;
    private AlertDialogBackupDataBinding dialogBackupBinding;
    /**
     * Index into dateFormatList; 0 also serves as the fallback when the stored format matches no
     * row.
     */
    private int selectedDateFormatPos = 0;
    /**
     * Both helpers are created together with the binding and shared by the backup and sign-in
     * paths.
     */
    private BackupRestore backupRestore;
    private BackupRestoreProgress progressDialog;

    @Override
    protected void setBinding() {
        // The binding has to exist before any other setup method runs, because each of them
        // reaches views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        backupRestore = new BackupRestore(this);
        progressDialog = new BackupRestoreProgress(this);
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(getString(R.string.drawerTitleSetting));
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
        binding.txtON.setOnClickListener(this);
        binding.txtOFF.setOnClickListener(this);
        binding.cardViewExportedReports.setOnClickListener(this);
        binding.cardViewTakeBackup.setOnClickListener(this);
        binding.cardViewLocalBackups.setOnClickListener(this);
        binding.cardViewDriveBackups.setOnClickListener(this);
        binding.cardViewBackupTransferGuid.setOnClickListener(this);
        binding.cardViewClearAll.setOnClickListener(this);
        binding.cardViewProVersion.setOnClickListener(this);
        // The ad settings card is shown only when consent reports the user as in the EEA or
        // unknown and the app is not ad-free; otherwise it stays hidden and gets no click
        // listener, so its onClick case cannot run.
        if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown() && !AppPref.getIsAdfree(context)) {
            binding.cardViewAdsSetting.setVisibility(View.VISIBLE);
            binding.cardViewAdsSetting.setOnClickListener(this);
        }else {
            binding.cardViewAdsSetting.setVisibility(View.GONE);
        }
    }

    public void showDialog() {
        // On OK the consent status becomes PERSONALIZED or NON_PERSONALIZED to match the user's
        // choice, and AdConstants.setnpa then applies it; Cancel leaves the stored consent
        // unchanged.
        AdConstants.showPersonalizeDialog(false,context, getString(R.string.app_name),
                getString(R.string.app_description1), getString(R.string.app_description2),
                getString(R.string.app_description3), new AdsTwoButtonDialogListener() {
                    @Override
                    public void onOk(boolean isPersonalized) {
                        if (isPersonalized) {
                            ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
                        } else {
                            ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        }
                        AdConstants.setnpa(context);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Each case handles one view id; ids that are not listed are ignored.
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.cardViewExportedReports:
                startActivity(new Intent(this, ReportsListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.txtOFF:
                // The flag is written first and then setUpStockOutRestriction repaints both
                // buttons from the stored value, so the display always follows the preference.
                AppPref.setStockOutRestriction(context, false);
                setUpStockOutRestriction();
                break;
            case R.id.txtON:
                AppPref.setStockOutRestriction(context, true);
                setUpStockOutRestriction();
                break;
            case R.id.cardViewTakeBackup:
                checkPermAndBackup();
                break;
            case R.id.cardViewLocalBackups:
                // The local and remote restore lists share request code 1002, and onActivityResult
                // passes their RESULT_OK on to this screen's caller.
                startActivityForResult(new Intent(context, RestoreListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 1002);
                break;
            case R.id.cardViewDriveBackups:
                startActivityForResult(new Intent(context, RestoreDriveListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 1002);
                break;
            case R.id.cardViewBackupTransferGuid:
                startActivity(new Intent(context, BackupTransferGuidActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.cardViewClearAll:
                // Nothing is deleted until the user confirms; Cancel does nothing.
                AppConstants.showTwoButtonDialog(context, getString(R.string.app_name),
                        "This will clear all Stock Entries and Product list. Are you sure you want to clear all data?", true, true, getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
                            @Override
                            public void onOk() {
                                // The deletes run directly inside the dialog callback on a
                                // writable database taken from the Room open helper, with no
                                // background thread.
                                AppDataBase db = AppDataBase.getAppDatabase(context);
                                SupportSQLiteDatabase sqLiteDatabase = db.getOpenHelper().getWritableDatabase();
                                deleteAllTableData(sqLiteDatabase);
                                Toast.makeText(context, "All Data Cleared Successfully.", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.cardViewAdsSetting:
                showDialog();
                break;
            case R.id.cardViewProVersion:
                startActivity(new Intent(context, ProVersionPurchaseActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
    }

    /**
     * Removes every row from both tables but keeps the tables themselves, so the schema and Room's
     * view of it stay the same.
     */
    private void deleteAllTableData(SupportSQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DELETE FROM productList");
        sqLiteDatabase.execSQL("DELETE FROM transactionList");
    }

    private void setUpStockOutRestriction() {
        // The active option gets white text and a filled background, and the inactive one gets its
        // own colour on a transparent background. For example, with the restriction on, ON is
        // white on rounded_rectangle_in and OFF is productOut text on
        // rounded_rectangle_transparent.
        binding.txtON.setTextColor(AppPref.IsStockOutRestriction(context) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.productIn));
        binding.txtON.setBackground(AppPref.IsStockOutRestriction(context) ? getResources().getDrawable(R.drawable.rounded_rectangle_in) : getResources().getDrawable(R.drawable.rounded_rectangle_transparent));

        binding.txtOFF.setTextColor(!AppPref.IsStockOutRestriction(context) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.productOut));
        binding.txtOFF.setBackground(!AppPref.IsStockOutRestriction(context) ? getResources().getDrawable(R.drawable.rounded_rectangle_out) : getResources().getDrawable(R.drawable.rounded_rectangle_transparent));
    }

    @Override
    protected void initMethods() {
        // The field is filled before the text watcher is attached, so the first setText does not
        // write the value back to preferences.
        setEditTextValue();
        setEditTextChange();
        setDateFormatPicker();
        setUpStockOutRestriction();
        setBackupDialog();
    }

    private void setEditTextValue() {
        // The stored low-stock value is a string; if it does not parse, the field starts from 0.0.
        Double lowStockValue = 0.0;
        try {
            lowStockValue = Double.parseDouble(AppPref.getLowStockValue(context));
        } catch (NumberFormatException e) {
            lowStockValue = 0.0;
            e.printStackTrace();
        }
        try {
            // The number goes through the same formatter the watcher uses, so the shown and stored
            // forms match.
            binding.etLowStockWarning.setText(AppConstants.getFormattedPriceEdit(lowStockValue));
        } catch (NumberFormatException e) {
            binding.etLowStockWarning.setText(0);
            e.printStackTrace();
        }

    }

    private void setEditTextChange() {
        binding.etLowStockWarning.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit parses the whole trimmed text again. Empty or non-numeric text such as
                // "" or "." throws NumberFormatException and is saved as the formatted form of
                // 0.0; typing "12" saves the formatted form of 12.0.
                Double lowStockValue = 0.0;
                try {
                    lowStockValue = Double.parseDouble(s.toString().trim());
                } catch (NumberFormatException e) {
                    lowStockValue = 0.0;
                    e.printStackTrace();
                }
                AppPref.setLowStockValue(context, AppConstants.getFormattedPriceEdit(lowStockValue));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setDateFormatPicker() {
        fillDateFormatList();
        // The stored pattern is compared with the row values, ignoring case. A missing or unknown
        // format falls back to position 0, the "MM.dd.yy" row.
        selectedDateFormatPos = getSelectedPositionByDateFormatValue(dateFormatList, AppPref.getDateFormat(context));
        // The selected flag is set on the row before the adapter is built around the list.
        dateFormatList.get(selectedDateFormatPos).setSelected(true);
        CustomSpinnerAdapter dateFormatAdapter = new CustomSpinnerAdapter(this, dateFormatList, false);
        binding.spinnerDateFormat.setAdapter(dateFormatAdapter);
        binding.spinnerDateFormat.setSelection(selectedDateFormatPos);
        binding.spinnerDateFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // All flags are cleared before the new one is set, so exactly one row stays marked
                // as selected.
                setSelectionAllDateFormat(dateFormatList, false);
                selectedDateFormatPos = position;
                // The pattern string is stored, not the sample label, so other screens can format
                // dates with it.
                AppPref.setDateFormat(context, dateFormatList.get(selectedDateFormatPos).getValue());
                dateFormatList.get(selectedDateFormatPos).setSelected(true);
                // Tells the caller that the date format may have changed.
                setResult(Activity.RESULT_OK);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Builds 26 rows: six each with dot, dash and slash separators, six spelled-out month forms
     * and two with a comma. Each value is a date pattern and its label shows the same sample date
     * in that pattern. Order sets the display order and the index-0 fallback only, because the
     * pattern string, not the position, is what gets saved.
     */
    private void fillDateFormatList() {
        dateFormatList = new ArrayList<>();

        //month.date.year
        SpinnerRowModel spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("MM" + "." + "dd" + "." + "yy");
        spinnerRowModel.setLabel("10" + "." + "28" + "." + "15");
        dateFormatList.add(spinnerRowModel);

        //date.month.year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("dd" + "." + "MM" + "." + "yy");
        spinnerRowModel.setLabel("28" + "." + "10" + "." + "15");
        dateFormatList.add(spinnerRowModel);

        //year.month.date
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("yy" + "." + "MM" + "." + "dd");
        spinnerRowModel.setLabel("15" + "." + "10" + "." + "28");
        dateFormatList.add(spinnerRowModel);

        //month.date.year
        spinnerRowModel = new SpinnerRowModel();
        // The second half of each separator group repeats the first three orders with a four-digit
        // year.
        spinnerRowModel.setValue("MM" + "." + "dd" + "." + "yyyy");
        spinnerRowModel.setLabel("10" + "." + "28" + "." + "2015");
        dateFormatList.add(spinnerRowModel);

        //date.month.year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("dd" + "." + "MM" + "." + "yyyy");
        spinnerRowModel.setLabel("28" + "." + "10" + "." + "2015");
        dateFormatList.add(spinnerRowModel);

        //year.month.date
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("yyyy" + "." + "MM" + "." + "dd");
        spinnerRowModel.setLabel("2015" + "." + "10" + "." + "28");
        dateFormatList.add(spinnerRowModel);



        //month-date-year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("MM" + "-" + "dd" + "-" + "yy");
        spinnerRowModel.setLabel("10" + "-" + "28" + "-" + "15");
        dateFormatList.add(spinnerRowModel);

        //date-month-year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("dd" + "-" + "MM" + "-" + "yy");
        spinnerRowModel.setLabel("28" + "-" + "10" + "-" + "15");
        dateFormatList.add(spinnerRowModel);

        //year-month-date
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("yy" + "-" + "MM" + "-" + "dd");
        spinnerRowModel.setLabel("15" + "-" + "10" + "-" + "28");
        dateFormatList.add(spinnerRowModel);

        //month-date-year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("MM" + "-" + "dd" + "-" + "yyyy");
        spinnerRowModel.setLabel("10" + "-" + "28" + "-" + "2015");
        dateFormatList.add(spinnerRowModel);

        //date-month-year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("dd" + "-" + "MM" + "-" + "yyyy");
        spinnerRowModel.setLabel("28" + "-" + "10" + "-" + "2015");
        dateFormatList.add(spinnerRowModel);

        //year-month-date
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("yyyy" + "-" + "MM" + "-" + "dd");
        spinnerRowModel.setLabel("2015" + "-" + "10" + "-" + "28");
        dateFormatList.add(spinnerRowModel);


        //month/date/year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("MM" + "/" + "dd" + "/" + "yy");
        spinnerRowModel.setLabel("10" + "/" + "28" + "/" + "15");
        dateFormatList.add(spinnerRowModel);

        //date/month/year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("dd" + "/" + "MM" + "/" + "yy");
        spinnerRowModel.setLabel("28" + "/" + "10" + "/" + "15");
        dateFormatList.add(spinnerRowModel);

        //year/month/date
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("yy" + "/" + "MM" + "/" + "dd");
        spinnerRowModel.setLabel("15" + "/" + "10" + "/" + "28");
        dateFormatList.add(spinnerRowModel);

        //month/date/year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("MM" + "/" + "dd" + "/" + "yyyy");
        spinnerRowModel.setLabel("10" + "/" + "28" + "/" + "2015");
        dateFormatList.add(spinnerRowModel);

        //date/month/year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("dd" + "/" + "MM" + "/" + "yyyy");
        spinnerRowModel.setLabel("28" + "/" + "10" + "/" + "2015");
        dateFormatList.add(spinnerRowModel);

        //year/month/date
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("yyyy" + "/" + "MM" + "/" + "dd");
        spinnerRowModel.setLabel("2015" + "/" + "10" + "/" + "28");
        dateFormatList.add(spinnerRowModel);


        //month date year
        spinnerRowModel = new SpinnerRowModel();
        // "MMM" gives a short month name and "MMMM" the full name, as the labels show.
        spinnerRowModel.setValue("MMM" + " " + "dd" + " " + "yyyy");
        spinnerRowModel.setLabel("Oct" + " " + "28" + " " + "2015");
        dateFormatList.add(spinnerRowModel);

        //date month year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("dd" + " " + "MMM" + " " + "yyyy");
        spinnerRowModel.setLabel("28" + " " + "Oct" + " " + "2015");
        dateFormatList.add(spinnerRowModel);

        //year month date
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("yyyy" + " " + "MMM" + " " + "dd");
        spinnerRowModel.setLabel("2015" + " " + "Oct" + " " + "28");
        dateFormatList.add(spinnerRowModel);

        //month date year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("MMMM" + " " + "dd" + " " + "yyyy");
        spinnerRowModel.setLabel("October" + " " + "28" + " " + "2015");
        dateFormatList.add(spinnerRowModel);

        //date month year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("dd" + " " + "MMMM" + " " + "yyyy");
        spinnerRowModel.setLabel("28" + " " + "October" + " " + "2015");
        dateFormatList.add(spinnerRowModel);

        //year month date
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("yyyy" + " " + "MMMM" + " " + "dd");
        spinnerRowModel.setLabel("2015" + " " + "October" + " " + "28");
        dateFormatList.add(spinnerRowModel);


        //month date year
        spinnerRowModel = new SpinnerRowModel();
        // In the comma variants the comma is part of the literal after the day or month, so it
        // appears in the formatted output.
        spinnerRowModel.setValue("MMM" + " " + "dd," + " " + "yyyy");
        spinnerRowModel.setLabel("Oct" + " " + "28," + " " + "2015");
        dateFormatList.add(spinnerRowModel);

        //date month year
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setValue("dd" + " " + "MMM," + " " + "yyyy");
        spinnerRowModel.setLabel("28" + " " + "Oct," + " " + "2015");
        dateFormatList.add(spinnerRowModel);


    }

    /**
     * Linear scan that returns the first row whose value matches. It returns 0 when nothing
     * matches, when the list is empty, or when value is null, because equalsIgnoreCase(null) is
     * false.
     */
    private int getSelectedPositionByDateFormatValue(ArrayList<SpinnerRowModel> list, String value) {
        int selectedPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue().equalsIgnoreCase(value)) {
                selectedPosition = i;
                return selectedPosition;
            }
        }

        return selectedPosition;
    }

    /**
     * Sets the same flag on every row; used to clear the old selection before marking a new one.
     */
    private void setSelectionAllDateFormat(ArrayList<SpinnerRowModel> list, boolean isSelected) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(isSelected);
        }
    }


    /**
     * Both read and write storage must be granted. If they are, the chooser dialog opens at once;
     * if not, they are requested with code 1053, which onPermissionsGranted checks before
     * continuing.
     */
    private void checkPermAndBackup() {
        if (isHasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            backupData();
        } else {
            final int writeExternalStoragePermission = 1053;
            requestPermissions(this, getString(R.string.rationale_export), writeExternalStoragePermission,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * The no-argument overload only opens the chooser; the boolean overload runs the actual backup
     * once the user confirms.
     */
    private void backupData() {
        showBackupDialog();
    }

    /**
     * Called from initMethods so the dialog exists before any backup click. A transparent window
     * background lets the layout's own shape show, and MATCH_PARENT gives it the full screen
     * width.
     */
    public void setBackupDialog() {
        dialogBackupBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_backup_data, null, false);
        dialogBackup = new Dialog(context);
        dialogBackup.setContentView(dialogBackupBinding.getRoot());
        dialogBackup.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogBackup.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogBackupBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked radioLocal picks a local backup; otherwise isLocal is false and the
                // other destination is used.
                backupData(dialogBackupBinding.radioLocal.isChecked());
                try {
                    // Dismiss is wrapped so that an exception while closing does not interrupt the
                    // backup that has just started.
                    dialogBackup.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        dialogBackupBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialogBackup.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showBackupDialog() {
        try {
            // The null check and the isShowing check stop a second show when both a click and a
            // permission callback reach this method.
            if (dialogBackup != null && !dialogBackup.isShowing()) {
                dialogBackup.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void backupData(boolean isLocal) {
        // Only onSuccess is used, to show a success or failure toast; the list callback is left
        // empty because no restore list is needed here.
        backupRestore.backupRestore(progressDialog, isLocal, true, null, false, new OnBackupRestore() {
            @Override
            public void getList(ArrayList<RestoreRowModel> list) {

            }

            @Override
            public void onSuccess(boolean isSuccess) {
                if (isSuccess) {
                    AppConstants.toastShort(context, context.getString(R.string.export_successfully));
                } else {
                    AppConstants.toastShort(context, context.getString(R.string.failed_to_export));
                }
            }
        });
    }

    /**
     * Thin wrapper around EasyPermissions.hasPermissions; it passes true only when every listed
     * permission is granted.
     */
    private boolean isHasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; here it is always this.
     */
    private void requestPermissions(Context context, String rationale, int executePermissionsRequestCode, String... perms) {
        EasyPermissions.requestPermissions((Activity) context, rationale, executePermissionsRequestCode, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 1053 must match the request code used in checkPermAndBackup, or a grant would not
        // continue on to the backup dialog.
        if (requestCode == 1053) {
            backupData();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only permanent denial opens the system settings dialog; an ordinary denial does nothing,
        // and the user can tap backup again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    // Passes the restore screens' success on to this screen's caller so that it
                    // can react to the restored data.
                    setResult(Activity.RESULT_OK);
                    break;
                case 1005:
                    // A result for request code 1005 carries sign-in data, which handleSignIn
                    // passes to BackupRestore.
                    handleSignIn(data);
                    break;
            }
        }
    }

    private void handleSignIn(Intent data) {
        // Both callbacks are empty, so the outcome of this sign-in handling is not shown from this
        // screen.
        backupRestore.handleSignInResult(data, true, false, null, progressDialog, new OnBackupRestore() {
            @Override
            public void getList(ArrayList<RestoreRowModel> list) {

            }

            @Override
            public void onSuccess(boolean isSuccess) {

            }
        });
    }
}
