package com.ralvilia.stock.management.allfiles.view;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityBinding;
import com.ralvilia.stock.management.allfiles.models.ToolbarModel;
import com.ralvilia.stock.management.allfiles.view.dashboard.DashboardFragment;
import com.ralvilia.stock.management.allfiles.view.product.ProductListFragment;
import com.ralvilia.stock.management.allfiles.view.product.ProductListLowFragment;
import com.ralvilia.stock.management.allfiles.view.transaction.TransactionListFragment;
import com.ralvilia.stock.management.databinding.ActivityFragmentBinding;

/**
 * Hosts one menu screen, picked by FRAGMENT_TYPE_CONS: 1 products, 2 low stock, 3 all
 * transactions, 4 dashboard. The toolbar's add and other icons are handed to the fragment through
 * imgAdd and imgOther, which the fragment wires itself. Results of the fragment's own requests
 * reach it through the default onActivityResult, and the result the fragment sets goes back to
 * MainActivity.
 */
public class FragmentActivity extends BaseActivityBinding {

    public static final String FRAGMENT_TYPE_CONS = "FRAGMENT_TYPE_CONS";

    public ImageView imgAdd;
    public ImageView imgOther;

    private ActivityFragmentBinding binding;
    private ToolbarModel toolbarModel;
    private int fragmentType;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fragment);
        fragmentType = getIntent().getIntExtra(FRAGMENT_TYPE_CONS, 4);
    }

    @Override
    protected void setToolbar() {
        // imgAdd and imgOther must be set here, before initMethods creates the fragment that wires
        // them.
        imgAdd = binding.includedToolbar.imgAdd;
        imgOther = binding.includedToolbar.imgOther;
        toolbarModel = new ToolbarModel();
        switch (fragmentType) {
            case 1:
                toolbarModel.setTitle(getString(R.string.drawerTitleProducts));
                toolbarModel.setAdd(true);
                toolbarModel.setOtherMenu(true);
                imgOther.setImageResource(R.drawable.scan);
                break;
            case 2:
                toolbarModel.setTitle(getString(R.string.drawerTitleLowStock));
                toolbarModel.setOtherMenu(true);
                imgOther.setImageResource(R.drawable.scan);
                break;
            case 3:
                // TransactionListFragment sets the filter icon on imgAdd itself.
                toolbarModel.setTitle(getString(R.string.drawerTitleTransactions));
                toolbarModel.setAdd(true);
                break;
            default:
                toolbarModel.setTitle(getString(R.string.drawerTitleDashboard));
                break;
        }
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
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, getFragment()).commit();
    }

    private Fragment getFragment() {
        switch (fragmentType) {
            case 1:
                return new ProductListFragment();
            case 2:
                return new ProductListLowFragment();
            case 3:
                return new TransactionListFragment();
            default:
                return new DashboardFragment();
        }
    }
}
