/*
 * Main screen with four tabs over a pager, a banner ad slot and first-run seeding of level rows
 * into LitePal. initView runs a fixed order: it builds the tabs, creates the four fragments and
 * binds them to the pager through TabPagerAdapter, sets up ads, then seeds DataModel rows when the
 * table is empty. The segment pairs tab i with page i, so the order of addTab calls and fragment
 * adds must match.
 */
package challenge.of.finging;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import challenge.of.finging.ads.AdActivity;
import challenge.of.finging.ads.AdConfig;
import challenge.of.finging.ads.AdManager;
import challenge.of.finging.base.BaseFragment;
import challenge.of.finging.entity.DataModel;
import challenge.of.finging.fragment.HomeFrament;
import challenge.of.finging.fragment.SettingFragment;
import challenge.of.finging.fragment.Tab2Frament;
import challenge.of.finging.fragment.Tab3Frament;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import invincible.brainstorming.fault.king.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    /**
     * Holds one fragment per tab, in tab order: index 0 is the home page and index 3 the settings
     * page.
     */
    private ArrayList<BaseFragment> fragments;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The fragments are added in the same order as the tabs in initTabs, because the segment links
     * the tab at index i to the page at index i.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // With swiping off, pages change only when a tab is tapped.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs built in initTabs instead of taking titles from the
        // adapter, which supplies none.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder serves all four tabs; the icons and label are set again before each build(this)
        // builds a tab.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("找茬");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(this);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("绘画板");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("冷笑话");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // notifyDataChanged makes the segment show the four tabs just added.
        tabSegment.notifyDataChanged();
    }

    /**
     * Each level from the static list is copied into a new record with id, image, lock state and
     * title, and isLoad and ispass set to 0. Every seeded level therefore starts not loaded and
     * not passed, whatever the source values are.
     */
    private void seedData() {
        List<DataModel> data = DataModel.getData();
        for (DataModel model : data) {
            DataModel model1 = new DataModel();
            model1.setId(model.getId());
            model1.setImage(model.getImage());
            model1.setIsLock(model.getIsLock());
            model1.setTitle(model.getTitle());
            model1.setIsLoad(0);
            model1.setIspass(0);
            model1.save();
        }
    }

    /**
     * Seeds only when the table is null or has no rows, so saved progress is never overwritten on
     * later launches. A table holding even one row is left as it is.
     */
    private void checkData() {
        List<DataModel> models = LitePal.findAll(DataModel.class);
        if (models == null || models.size() == 0) {
            seedData();
        }
    }

    /**
     * Serves the prebuilt fragment list by position; getCount is the list size, four here.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the same instance for a position each time. FragmentPagerAdapter calls this
            // only when the manager has no fragment for that position yet.
            return fragments.get(position);
        }
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initAds();
        // Runs on this thread after views and ads, so a first-run seed saves every row before
        // initView returns.
        checkData();
    }

    private void initAds() {
        // When ads are paused, all ad setup is skipped, including the banner.
        if (AdConfig.adPaused) {
            return;
        }
        // For status 2 the shared AdManager is attached to this activity and its shown flag reset
        // before the banner is requested.
        if (AdConfig.adStatus == 2) {
            AdManager m = AdManager.getInstance();
            m.attach(this);
            m.setShown(false);
        }
        tryShowAd(bannerView);
    }
}
