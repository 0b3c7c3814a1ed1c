/*
 * Runs BackupRestore for one source, chosen by isLocal, which the Drive subclass overrides.
 * initMethods sets up the adapter and the confirm dialog, then calls fillData, which asks for the
 * list, after the storage permission for local backups. listListener replaces the contents of
 * arrayList with the answer and switches between the data view and the empty view. A tap stores
 * its row in selectedRow and opens the dialog, and OK hands that row to restoreData, which runs
 * the restore and on success finishes with RESULT_OK.
 */
package com.ralvilia.stock.management.backupRestore;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityBinding;
import com.ralvilia.stock.management.allfiles.interfaces.OnRecyclerItemClick;
import com.ralvilia.stock.management.allfiles.models.ToolbarModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.databinding.ActivityRestoreListBinding;
import com.ralvilia.stock.management.databinding.AlertDialogRestoreDataBinding;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Lists the local backups, newest first. Tapping one asks for confirmation, then replaces the
 * current data with it and returns RESULT_OK so the screens behind refresh.
 */
public class RestoreListActivity extends BaseActivityBinding implements EasyPermissions.PermissionCallbacks {

    private ActivityRestoreListBinding binding;
    public ToolbarModel toolbarModel;
    /**
     * This is the list the adapter holds, so it is changed in place with clear and addAll and
     * never replaced.
     */
    private ArrayList<RestoreRowModel> arrayList;
    /**
     * Protected so RestoreDriveListActivity can resume a list request after sign-in with the same
     * helper, dialog and listener.
     */
    protected BackupRestore backupRestore;
    protected BackupRestoreProgress progressDialog;
    private Dialog dialogRestore;
    private AlertDialogRestoreDataBinding dialogRestoreBinding;
    /**
     * The row from the last tap; the dialog's OK button restores this one.
     */
    private RestoreRowModel selectedRow;

    /**
     * Local backups here; RestoreDriveListActivity works on the Drive ones.
     */
    protected boolean isLocal() {
        return true;
    }

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_list);
        arrayList = new ArrayList<>();
        backupRestore = new BackupRestore(this);
        progressDialog = new BackupRestoreProgress(this);
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(getString(isLocal() ? R.string.local_backups : R.string.drive_backups));
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void initMethods() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // pos indexes arrayList, the same list the adapter shows.
        binding.recycler.setAdapter(new RestoreListAdapter(context, arrayList, new OnRecyclerItemClick() {
            @Override
            public void onClick(int pos, int value) {
                selectedRow = arrayList.get(pos);
                dialogRestore.show();
            }
        }));
        // Runs before any data arrives, so the empty view shows until the list loads.
        setViewVisibility();
        // The dialog is built once here and reused for every tap.
        setRestoreDialog();
        fillData();
    }

    /**
     * Local backups lie in the shared storage, which needs the storage permission to be read.
     */
    private void fillData() {
        // Drive lists need no storage permission, so the check is skipped when isLocal is false.
        if (!isLocal() || EasyPermissions.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // isBackup false and isList true make this a list request, so no rowModel is needed.
            backupRestore.backupRestore(progressDialog, isLocal(), false, null, true, listListener);
        } else {
            // Once the permission is granted, onPermissionsGranted sees request code 1054 and
            // calls fillData again.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_restore), 1054, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the request code used in fillData leads to a reload.
        if (requestCode == 1054) {
            fillData();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain denial leaves the empty view showing; a permanent one sends the user to the app
        // settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Fills the list; a failed request leaves it empty.
     */
    protected final OnBackupRestore listListener = new OnBackupRestore() {
        @Override
        public void getList(ArrayList<RestoreRowModel> list) {
            arrayList.clear();
            arrayList.addAll(list);
            // The adapter holds arrayList itself, so a full refresh after the refill is enough.
            binding.recycler.getAdapter().notifyDataSetChanged();
            setViewVisibility();
        }

        @Override
        public void onSuccess(boolean isSuccess) {
            // Only a failed list request ends here; a successful one calls getList instead.
            AppConstants.toastShort(context, getString(R.string.failed_to_load_backups));
        }
    };

    private void setViewVisibility() {
        // Exactly one of the data view and the empty view is visible at a time.
        binding.linData.setVisibility(arrayList.size() > 0 ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(arrayList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void setRestoreDialog() {
        dialogRestoreBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_restore_data, null, false);
        dialogRestore = new Dialog(context);
        dialogRestore.setContentView(dialogRestoreBinding.getRoot());
        // A transparent window background lets the layout's own shape show; the width fills the
        // screen and the height wraps the content.
        dialogRestore.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRestore.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogRestoreBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRestore.dismiss();
                // The dialog closes before the restore starts, so the progress dialog is the only
                // one on screen.
                restoreData(selectedRow);
            }
        });

        dialogRestoreBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRestore.dismiss();
            }
        });
    }

    private void restoreData(RestoreRowModel rowModel) {
        // isList false and isBackup false make this a restore of rowModel from the same source the
        // list came from.
        backupRestore.backupRestore(progressDialog, isLocal(), false, rowModel, false, new OnBackupRestore() {
            @Override
            public void getList(ArrayList<RestoreRowModel> list) {

            }

            @Override
            public void onSuccess(boolean isSuccess) {
                if (isSuccess) {
                    AppConstants.toastShort(context, getString(R.string.restore_successfully));
                    // RESULT_OK tells the calling screen that the database was replaced, so it can
                    // reload its data.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    AppConstants.toastShort(context, getString(R.string.failed_to_import));
                }
            }
        });
    }
}
