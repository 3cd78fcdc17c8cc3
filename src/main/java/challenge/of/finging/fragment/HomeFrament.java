/*
 * Shows the level records from LitePal in a two-column grid and puts an interstitial ad between a
 * tap and opening the level screen. A tap only stores its position in clickedPosition and calls
 * showInterstitialAd. When the ad base class calls onAdDismissed, openSelectedLevel reads that
 * position, checks the item before it, and starts ZhaoChaActivity with the position as the "click"
 * extra. The fragment registers with EventBus in initView and unregisters in onDestroyView, and
 * each RefreshEvent in between reloads every record into the adapter.
 */
package challenge.of.finging.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import challenge.of.finging.activity.ZhaoChaActivity;
import challenge.of.finging.ads.AdFragment;
import challenge.of.finging.adapter.HomeAdapter;
import challenge.of.finging.decoration.GridSpaceItemDecoration;
import challenge.of.finging.entity.DataModel;
import challenge.of.finging.entity.RefreshEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import invincible.brainstorming.fault.king.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class HomeFrament extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    private Intent launchIntent;
    private HomeAdapter adapter;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private DataModel selectedModel;
    /**
     * A value of -1 means no tap is pending, and any other value is the adapter position waiting
     * for the ad to close. It is reset after each openSelectedLevel call, so a later dismissal
     * without a new tap opens nothing.
     */
    private int clickedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 30), QMUIDisplayHelper.dp2px(mContext, 18)));
        List<DataModel> dataSource = LitePal.findAll(DataModel.class);
        adapter = new HomeAdapter(dataSource);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clickedPosition = position;
                showInterstitialAd();
            }
        });
        showBannerAd(flFeed);
        // This is paired with the unregister in onDestroyView, so update only receives events
        // while this view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void openSelectedLevel() {
        if (clickedPosition != -1) {
            // Position 0 has no previous item, so it is never blocked.
            if (clickedPosition == 0) {
                launchIntent = new Intent(mContext, ZhaoChaActivity.class);
                launchIntent.putExtra("click", clickedPosition);
                startActivity(launchIntent);
            } else {
                // A level opens only when the previous one is unlocked
                selectedModel = adapter.getItem(clickedPosition - 1);
                // An isLock of 0 on the previous item blocks the tap. For example, tapping
                // position 3 while item 2 has isLock 0 shows the tip and launches nothing.
                if (selectedModel.getIsLock() == 0) {
                    showWarningTip(rv, "请先通过上一关卡");
                } else {
                    launchIntent = new Intent(mContext, ZhaoChaActivity.class);
                    launchIntent.putExtra("click", clickedPosition);
                    startActivity(launchIntent);
                }
            }
        }
        clickedPosition = -1;
    }

    @Override
    protected void onAdDismissed() {
        // Posted to the view's queue, so the level opens after the dismissal callback has returned
        // rather than inside it.
        flFeed.post(() -> {
            openSelectedLevel();
        });
    }


    /**
     * Re-queries the whole DataModel table on the main thread and replaces the adapter's list, so
     * lock states in the grid match the stored rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(RefreshEvent event) {
        List<DataModel> dataSource = LitePal.findAll(DataModel.class);
        adapter.setList(dataSource);
    }
}
