/*
 * Builds the settings tab: it titles the top bar, sets a toggle image from AdSdkHelper's
 * personalized-recommendation flag, shows or hides a provider line based on icpText, and places a
 * banner ad in flFeed. Taps on four views go through viewClick, which opens the feedback screen,
 * opens PrivacyActivity with mode 0 or 1, or flips the flag. The image is set from the flag in
 * initView and changed together with the flag on each tap, so the two stay in step.
 */
package challenge.of.finging.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import challenge.of.finging.activity.FeedbackActivity;
import challenge.of.finging.activity.PrivacyActivity;
import challenge.of.finging.ads.AdFragment;
import challenge.of.finging.ads.AdSdkHelper;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import invincible.brainstorming.fault.king.R;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.tv_provider)
    TextView tvProvider;
    /**
     * When this is empty, initView hides tvProvider instead of showing a blank line.
     */
    private String icpText = "粤ICP备00000000号-1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的").setTextColor(Color.WHITE);
        if (AdSdkHelper.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        if (TextUtils.isEmpty(icpText)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(icpText);
        }
        showBannerAd(flFeed);
    }


    @OnClick({R.id.qib_user_notice, R.id.qib_advice, R.id.qib_private, R.id.qib_user})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_private:
                // PrivacyActivity gets 0 here and 1 for the qib_user entry, so one screen serves
                // both entries.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_notice:
                // Reads the current flag, then sets the image and the flag to the opposite state.
                // For example, enabled becomes disabled, the image switches to the close icon, and
                // a toast confirms the change.
                if (AdSdkHelper.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
