/*
 * Hosts a ZXing scanner view inside contentFrame and asks for the camera permission through
 * EasyPermissions. The camera follows the activity lifecycle: onResume registers this activity as
 * result handler and starts the camera, and onPause stops it. handleResult puts the decoded text
 * into the result intent and closes the screen. Permission answers arrive in
 * onRequestPermissionsResult, which hands them to EasyPermissions so that the granted or denied
 * callback runs.
 */
package com.ralvilia.stock.management.allfiles.view.scanner;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.zxing.Result;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityBinding;
import com.ralvilia.stock.management.allfiles.models.ToolbarModel;
import com.ralvilia.stock.management.databinding.ActivityQrScannerBinding;

import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Scans a barcode or QR code with the camera and returns the first decoded text under EXTRA_ID
 * with RESULT_OK. Backing out returns no result.
 */
public class QRScannerActivity extends BaseActivityBinding implements ZXingScannerView.ResultHandler, EasyPermissions.PermissionCallbacks {
    /**
     * Extra key under which callers read the scanned text from the result intent.
     */
    public static String EXTRA_ID = "id";

    private ActivityQrScannerBinding binding;
    private CustomScannerView scannerView;
    public ToolbarModel toolbarModel;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_scanner);
        // scannerView is created here and then used by onResume and onPause.
        scannerView = new CustomScannerView(context);
        binding.contentFrame.addView(scannerView);
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle("Scan");
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void initMethods() {
        // Request code 1054 is matched by EasyPermissions in onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            // When the permission is missing, EasyPermissions asks for it and shows the
            // rationale_camera text first when a rationale is due.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), 1054, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set before startCamera, so the first decoded frame reaches handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each startCamera in onResume is paired with this stop, which releases the camera while
        // the screen is not in front.
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // Only result.getText() is returned, so callers get the decoded string and not the barcode
        // format.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ID, result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this activity as receiver routes the answer to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The camera starts in onResume, which runs again once the permission dialog closes.
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Without the camera there is nothing to scan; a permanent denial can only be undone in
        // the system settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            finish();
        }
    }
}
