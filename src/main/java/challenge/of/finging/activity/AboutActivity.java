/*
 * Shows a static about screen: initView titles the top bar, adds a back image button that closes
 * the activity, and writes a fixed version label. getLayoutId names the layout resource holding
 * these views.
 */
package challenge.of.finging.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import challenge.of.finging.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import invincible.brainstorming.fault.king.R;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        // The left button reuses R.id.topbar_right_btn as its id; its click goes to onBackClick,
        // which just finishes.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        version.setText("V1.1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }


    private void onBackClick(View v) {
        finish();
    }
}
