/*
 * Hosts the main feature request screen: two tabs over a ViewPager, a sort spinner and toolbar
 * buttons for close and add. The pager adapter gets its pages from getFragment, which creates the
 * All Features and My Features fragments lazily, keeps them in fields and records them in the
 * fragments list. The sort choice is stored in FeaturesRequestSettings as 0 for top rated or 1 for
 * recently updated. It is read in onCreate, passed to each page when it is created, and on change
 * saved and sent to every created page. Toolbar actions go through FeaturesMainPresenter.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.listeners.FeaturesMainListener;
import com.instabug.featuresrequest.listeners.SortChangeListener;
import com.instabug.featuresrequest.settings.FeaturesRequestSettings;
import com.instabug.featuresrequest.ui.custom.BaseFeaturesFragment;
import com.instabug.featuresrequest.ui.custom.FeaturesToolbarAction;
import com.instabug.featuresrequest.ui.featuresmain.mainallfeatures.AllFeaturesFragment;
import com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures.MyFeaturesFragment;
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment;
import com.instabug.featuresrequest.utils.FeaturesStringUtils;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.library.util.UiUtils;

import java.util.ArrayList;

public class FeaturesMainFragment extends BaseFeaturesFragment implements FeaturesMainView, FeaturesMainListener {

    /**
     * True exactly when sortOrder is 0; both fields change together in onCreate and in the spinner
     * listener.
     */
    protected Boolean sortTopRated = false;
    TabLayout tabLayout;

    private FeaturesPagerAdapter pagerAdapter;
    /**
     * Raw list of every page getFragment has created; notifySortChanged walks it. It is null after
     * onDestroy, so getFragment and notifySortChanged must not run after that.
     */
    private ArrayList fragments;

    private AllFeaturesFragment allFeaturesFragment;
    private MyFeaturesFragment myFeaturesFragment;

    private int sortOrder = 1; // 0: top rated, 1: recently updated

    private LinearLayout tabsContainer;
    private ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so the presenter, sort state and
        // cached pages survive recreation of the activity.
        setRetainInstance(true);
        presenter = new FeaturesMainPresenter(this);
        fragments = new ArrayList();
        // Restores the saved sort before any page exists, so pages created later start with that
        // order.
        sortOrder = FeaturesRequestSettings.getSortOrder();
        sortTopRated = sortOrder == 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ib_fr_features_main_fragment;
    }

    @Override
    public String getTitle() {
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST, getLocalizedString(R.string.instabug_str_features_request_header));
    }

    @Override
    public FeaturesToolbarAction getCloseButton() {
        return new FeaturesToolbarAction(R.drawable.ibg_core_ic_close, R.string.close, () ->{
            if (presenter != null)
                ((FeaturesMainPresenter) presenter).closeScreen();
        }, FeaturesToolbarAction.Type.ICON);
    }

    @Override
    public void addToolbarButtons() {
        toolbarActions.add(new FeaturesToolbarAction(R.drawable.ibg_fr_ic_add_white_36dp, -1, () -> {
            if (presenter != null) {
                ((FeaturesMainPresenter) presenter).openNewFeature();
            }
        }, FeaturesToolbarAction.Type.ICON));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragments = null;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The adapter must exist before setupTabs, which attaches it to the pager.
        pagerAdapter = new FeaturesPagerAdapter(getChildFragmentManager(), this);
        setupTabs();
        setupSortSpinner();
        // This runs after setupTabs because it needs the tab views that setupTabs stores; if those
        // were not found it does nothing.
        applyThemeColors();

    }

    @Override
    public Fragment getFragment(int position) {
        // Position 1 is My Features and any other position is All Features. Each page is built
        // once with the sort current at that moment and added to the list only on that first
        // creation.
        switch (position){
            case 1 :
                // My Features
                if (myFeaturesFragment == null) {
                    myFeaturesFragment = MyFeaturesFragment.newInstance(sortTopRated);
                    fragments.add(myFeaturesFragment);
                }
                return myFeaturesFragment;

            default:
                //All Features
                if (allFeaturesFragment == null) {
                    allFeaturesFragment = AllFeaturesFragment.newInstance(sortTopRated);
                    fragments.add(allFeaturesFragment);
                }
                return allFeaturesFragment;
            }
        }

    void notifySortChanged(boolean sortTopRated){
        // Each recorded page is cast to SortChangeListener, so both page types must implement it.
        for (SortChangeListener fragment : (ArrayList<SortChangeListener>)fragments) {
            fragment.onSortChanged(sortTopRated);
        }
    }

    private void setupSortSpinner() {
        if (getContext() == null)
            return;
        FrameLayout layout = findViewById(R.id.sortingActionsLayoutRoot);
        Spinner sortSpinner = findViewById(R.id.spinnerSortActions);
        ContextThemeWrapper contextThemeWrapper;
        // The spinner's inflation context follows the SDK's light or dark theme.
        if(Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Light);
        }else {
            contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Dark);
        }
        UiUtils.avoidDropdownFocus(sortSpinner);
        ArrayList<String> items = new ArrayList();
        // Entry order matters: index 0 is top rated and index 1 is recently updated, which is the
        // same numbering as sortOrder.
        items.add(FeaturesStringUtils.format(getLocalizedString(R.string.sort_by_top_rated)));
        items.add(FeaturesStringUtils.format(getLocalizedString(R.string.sort_by_recently_updated)));
        SortSpinnerAdapter adapter = new SortSpinnerAdapter(contextThemeWrapper, R.layout.sorting_spinner_item, R.layout.sorting_spinner_drop_down_item, items);
        sortSpinner.setAdapter(adapter);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is told the position so the dropdown's radio button matches it. For
                // example, choosing index 0 sets sortTopRated to true, saves 0, and re-sorts every
                // created page.
                adapter.setSelectedPosition(position);
                sortTopRated = position == 0 ;
                sortOrder = position;
                FeaturesRequestSettings.setSortOrder(sortOrder);
                //Notify fragments to sort
                notifySortChanged(sortTopRated);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The spinner starts on the restored sort: 0 for top rated, otherwise 1.
        if (sortTopRated)
            sortSpinner.setSelection(0);
        else
            sortSpinner.setSelection(1);

        // Tapping the surrounding layout opens the dropdown through onClick.
        if (layout != null)
            layout.setOnClickListener(this);
        if (sortTopRated)
            sortSpinner.setSelection(0);
        else
            sortSpinner.setSelection(1);

    }


    private void setupTabs() {
        TabLayout tableLayout = findViewById(R.id.tab_layout);
        LinearLayout container = findViewById(R.id.tabsContainer);
        ViewPager viewPager = findViewById(R.id.pager);

        // Tabs are built only when all three views are found. Otherwise the tab fields stay null
        // and applyThemeColors returns early.
        if (tableLayout != null && container != null && viewPager != null) {
            tableLayout.addTab(tableLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab1)));
            tableLayout.addTab(tableLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab2)));
            tableLayout.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            tableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            container.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            viewPager.setAdapter(pagerAdapter);
            // The two listeners keep both sides in step: a swipe moves the tab indicator, and a
            // tab tap moves the pager.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tableLayout));
            tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            tabLayout = tableLayout;
            tabsContainer = container;
            this.viewPager = viewPager;
        }
    }

    private void applyThemeColors() {
        if (tabsContainer == null || tabLayout == null) {
            return;
        }
        int primaryColor;
        // In the light theme the configured primary color is used. Otherwise a fixed dark toolbar
        // color is used, which replaces the primary color setupTabs applied to both the container
        // and the tabs.
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            tabsContainer.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            primaryColor = SettingsManager.getInstance().getPrimaryColor();
        } else {
            tabsContainer.setBackgroundColor(getResources().getColor(R.color.ib_fr_toolbar_dark_color));
            primaryColor = getResources().getColor(R.color.ib_fr_toolbar_dark_color);
        }
        tabLayout.setBackgroundColor(primaryColor);
    }

    public void refreshAll(){
        // Switches to the second page, then refreshes both. The casts require the adapter to
        // return All Features at 0 and My Features at 1, as getFragment does.
        if (viewPager != null)
            viewPager.setCurrentItem(1);
        ((AllFeaturesFragment)pagerAdapter.getItem(0)).onRefresh();
        ((MyFeaturesFragment)pagerAdapter.getItem(1)).onRefresh();
    }


    @Override
    public void openNewFeature() {
        if (getActivity() == null)
            return;

        // The new feature screen is added on top of this one with a back-stack entry, so pressing
        // back returns here.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.instabug_fragment_container, new NewFeatureFragment())
                .addToBackStack("search_features")
                .commit();
    }


    /**
     * Opens the dropdown as if the spinner itself had been tapped; it does nothing if the spinner
     * is not in the layout.
     */
    public void openSortMenu(View view){
        Spinner spinnerSortActions = findViewById(R.id.spinnerSortActions);
        if (spinnerSortActions != null)
            spinnerSortActions.performClick();
    }


    @Override
    public void closeScreen() {
        finishActivity();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sortingActionsLayoutRoot){
            openSortMenu(view);
        }
    }
}
