/*
 * Runs the app's home screen: it inflates the bound layout, shows the dashboard fragment as the
 * root of the back stack, and launches a separate screen for each menu card. Those screens and the
 * settings screen are all started with request code 1001, so a RESULT_OK return refreshes the
 * dashboard if it is the current fragment. A group of static members share one interstitial ad
 * across callers. LoadAd needs mainContext, which setBinding assigns before calling it.
 * BackPressedAd either shows the loaded ad once, or runs the stored listener at once; BackScreen
 * then notifies that listener and reloads the ad while the count is under the limit.
 */
package com.ralvilia.stock.management.allfiles.view.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityBinding;
import com.ralvilia.stock.management.allfiles.interfaces.OnFragmentInteraction;
import com.ralvilia.stock.management.allfiles.models.MainActivityModel;
import com.ralvilia.stock.management.allfiles.utils.AdConstants;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.utils.adBackScreenListener;
import com.ralvilia.stock.management.allfiles.view.FragmentActivity;
import com.ralvilia.stock.management.allfiles.view.SettingActivity;
import com.ralvilia.stock.management.allfiles.view.dashboard.DashboardFragment;
import com.ralvilia.stock.management.allfiles.view.product.ProductListFragment;
import com.ralvilia.stock.management.allfiles.view.product.ProductListLowFragment;
import com.ralvilia.stock.management.allfiles.view.transaction.TransactionListFragment;
import com.ralvilia.stock.management.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivityBinding implements OnFragmentInteraction {
    /**
     * Replaced on each BackPressedAd call, so only the latest caller is notified when the ad
     * closes or is skipped.
     */
    private static adBackScreenListener mAdBackScreenListener;
    public ImageView imgAdd;
    public boolean isUpdateFragList = false;
    private ActivityMainBinding binding;
    private MainActivityModel model;

    private FragmentPagerAdapterClass pagerAdapter;
    /**
     * Last fragment passed to makeFragmentVisible; onActivityResult checks its type to decide
     * whether to refresh the dashboard.
     */
    private Fragment currentFragment;

    /**
     * Static so the static ad methods can reach a context; LoadAd reads it, so it must be assigned
     * before any LoadAd call.
     */
    private static Context mainContext;
    /**
     * Stays null until LoadAd runs with ads enabled; BackPressedAd treats null as having no ad and
     * goes straight to BackScreen.
     */
    private static InterstitialAd admob_interstitial;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        model = new MainActivityModel();
        // Assigned before LoadAd because LoadAd builds the interstitial from this static context.
        mainContext = this;
        LoadAd();
        binding.setModel(model);
    }

    @Override
    protected void setToolbar() {
        // Kept in a public field so other code can reach the toolbar add button; setToolbarAndMenu
        // toggles the same view through the binding.
        imgAdd = binding.imgAdd;
        binding.imgAdd.setOnClickListener(this);
        setSupportActionBar(binding.toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item consumes the event by returning true; any other id falls through to
        // the default handling.
        switch (item.getItemId()) {
            case R.id.drawer_ratting:
                AppConstants.showRattingDialog(
                        context,
                        "How was your experience with us?",
                        "https://play.google.com/store/apps/details?id=com.ralvilia.stock.management");
                return true;
            case R.id.drawer_share:
                AppConstants.shareApp(context);
                return true;
            case R.id.drawer_feedback:
                AppConstants.emailUs(context);
                return true;
            case R.id.drawer_privacy_policy:
                AppConstants.openUrl(context, Constants.PRIVACY_POLICY_URL);
                return true;
            case R.id.drawer_terms_of_service:
                AppConstants.openUrl(context, Constants.TERMS_OF_SERVICE_URL);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setOnClicks() {
        binding.cardMenuDashboard.setOnClickListener(this);
        binding.cardMenuProducts.setOnClickListener(this);
        binding.cardMenuLowStock.setOnClickListener(this);
        binding.cardMenuAllTransaction.setOnClickListener(this);
        binding.drawerSetting1.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each card passes a type code to FragmentActivity: products 1, low stock 2, transactions
        // 3, dashboard 4. All of them use request code 1001, so a RESULT_OK return refreshes the
        // dashboard.
        switch (view.getId()) {
            case R.id.cardMenuAllTransaction:
                Log.i("onClick", "onClick1:--- ");
                openFragmentActivity(context, 3);
                break;
            case R.id.cardMenuLowStock:
                openFragmentActivity(context, 2);
                break;
            case R.id.cardMenuProducts:
                openFragmentActivity(context, 1);
                break;
            case R.id.cardMenuDashboard:
                openFragmentActivity(context, 4);
                break;
            case R.id.drawer_setting1:
                Log.i("onClick", "onClick:--- ");
                // Settings also uses request code 1001, so a RESULT_OK from it triggers the same
                // dashboard refresh as the menu cards.
                startActivityForResult(new Intent(context, SettingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 1001);
                break;
            case R.id.imgBack: {
                onBackPressed();
            }
            break;
            case R.id.imgAdd:
                break;
        }
    }

    @Override
    protected void initMethods() {
        // Passing false clears the back stack, so the dashboard is the root and back presses go to
        // onBackPressed rather than popping a fragment.
        makeFragmentVisible(new DashboardFragment(), false);
    }

    /**
     * When isAddToBackStack is true, the fragment is pushed onto the back stack. Otherwise the whole
     * back stack is cleared first, so the fragment becomes the root. The tag is the class name, so
     * the fragment can be found by class.
     */
    public void makeFragmentVisible(Fragment fragment, boolean isAddToBackStack) {
        this.currentFragment = fragment;
        String backStateName = fragment.getClass().getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameContainer, fragment, backStateName);
        if (isAddToBackStack) {
            transaction.addToBackStack(backStateName);
        } else {
            // Pops every back stack entry, including the first one, before the replace commits, so
            // the new fragment has nothing beneath it.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            transaction.disallowAddToBackStack();
        }
        transaction.commit();
    }

    public void openFragmentActivity(Context context, int menuItem) {
        Intent intent = new Intent(context, FragmentActivity.class);
        intent.putExtra(FragmentActivity.FRAGMENT_TYPE_CONS, menuItem);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1001);
    }

    private void setTabLayout() {
        // getItem maps position 0 to the dashboard, 1 to products and 2 to low stock; any position
        // from 3 upward gives the transaction list.
        pagerAdapter = new FragmentPagerAdapterClass(getSupportFragmentManager(), 4);
        binding.viewPager.setAdapter(pagerAdapter);

        // A limit of 4 keeps every page of the four-tab pager alive, so switching tabs does not
        // rebuild fragments.
        binding.viewPager.setOffscreenPageLimit(4);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 3 are the first and last tabs. Only the transaction tab (3)
                // shows the toolbar add button; every other tab hides it.
                setPager(false, position, ((position == 0) || (position == 3)));
                if (position == 3)
                    setToolbarAndMenu(true);
                else
                    setToolbarAndMenu(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setPager(boolean animate, int listId, boolean isEdgeTab) {

    }

    private void setToolbarAndMenu(boolean isAddVisible) {
        binding.imgAdd.setVisibility(isAddVisible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onBackPressed() {
        // The first back press stores the rate-us flag and shows the rating dialog instead of
        // leaving. Every later press, with the flag set, goes to the default back handling.
        if (!AppPref.IsRateUS(this)) {
            AppPref.setIsRateUS(this, true);
            AppConstants.showRattingDialog(
                    context,
                    "How was your experience with us?",
                    "https://play.google.com/store/apps/details?id=com.ralvilia.stock.management");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from request code 1001 with RESULT_OK refresh data, and only when the
        // dashboard is the current fragment.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (currentFragment instanceof DashboardFragment) {
                ((DashboardFragment) currentFragment).resetData();
            }
        }
    }

    private class FragmentPagerAdapterClass extends FragmentPagerAdapter {
        int tabCount;

        FragmentPagerAdapterClass(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0, 1 or 2 falls to the else branch and gets a new
            // TransactionListFragment.
            if (position == 0) {
                return new DashboardFragment();
            } else if (position == 1) {
                return new ProductListFragment();
            } else if (position == 2) {
                return new ProductListLowFragment();
            } else {
                return new TransactionListFragment();
            }
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }

    /**
     * Does nothing when the ad-free preference is set. Otherwise it replaces the static
     * interstitial with a new one and loads it. It also attaches a close listener that runs
     * BackScreen. Any exception is printed and swallowed, which leaves the previous ad state in
     * place.
     */
    public static void LoadAd() {
        try {
            if (!AppPref.getIsAdfree(mainContext)) {
                Log.d("Loadad", "called");
                admob_interstitial = new InterstitialAd(mainContext);
                admob_interstitial.setAdUnitId(AdConstants.AD_Full);
                AdRequest adRequest;
                if (AdConstants.npaflag) {
                    Log.d("NPA", "" + AdConstants.npaflag);
                    Bundle extras = new Bundle();
                    // The string "npa" set to "1" in the AdMob network extras requests
                    // non-personalized ads when the consent flag is set.
                    extras.putString("npa", "1");
                    adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    Log.d("NPA", "" + AdConstants.npaflag);
                    adRequest = new AdRequest.Builder().build();
                }
                admob_interstitial.loadAd(adRequest);
                admob_interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        BackScreen();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the stored listener, which may be null, and then starts a fresh load while adCount is
     * below adLimit. This method never changes adCount itself.
     */
    private static void BackScreen() {
        if (mAdBackScreenListener != null) {
            mAdBackScreenListener.BackScreen();
        }

        if (AdConstants.adCount < AdConstants.adLimit) {
            LoadAd();
        }
    }

    /**
     * Stores the listener first, so BackScreen can reach it either now or later from onAdClosed.
     * The listener runs right away when there is no ad, the ad is not loaded, or an ad was already
     * shown. When the ad is shown, the listener runs only once it is closed.
     */
    public static void BackPressedAd(adBackScreenListener listener) {
        mAdBackScreenListener = listener;
        if (admob_interstitial == null) {
            BackScreen();
        } else {
            // isAdShown is set to true after the first show attempt, even if show threw, and this
            // class never resets it. So each later call skips the ad.
            if (admob_interstitial.isLoaded() && AdConstants.isAdShown == false) {
                try {
                    admob_interstitial.show();
                } catch (Exception ex) {
                    BackScreen();
                }
                AdConstants.isAdShown = true;
            } else {
                BackScreen();
            }
        }
    }
}
