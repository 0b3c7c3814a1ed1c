/*
 * A static screen: setBinding inflates the guide layout and setToolbar puts the title on the
 * shared toolbar. The back icon is the only control and calls onBackPressed. initMethods has
 * nothing to load.
 */
package com.ralvilia.stock.management.backupRestore;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityBinding;
import com.ralvilia.stock.management.allfiles.models.ToolbarModel;
import com.ralvilia.stock.management.databinding.ActivityBackupTransferGuideBinding;

/**
 * Tells how to move a backup to another device; the guide text is in the layout.
 */
public class BackupTransferGuidActivity extends BaseActivityBinding {

    private ActivityBackupTransferGuideBinding binding;
    public ToolbarModel toolbarModel;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup_transfer_guide);
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(getString(R.string.backup_transfer_guide));
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        // Only imgBack gets this activity as its click listener, so onClick handles just that one
        // id.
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

    }
}
