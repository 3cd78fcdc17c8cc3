/*
 * Shows either the privacy policy or the user agreement, chosen by the "type" extra. start() puts
 * the extra, and initView() reads it to pick the title. initView() then asks the server for that
 * type and the current channel and writes the reply's content into the text view. A failed request
 * leaves the text empty and shows a failure tip over the top bar.
 */
package challenge.of.finging.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import challenge.of.finging.base.BaseActivity;
import challenge.of.finging.entity.ApiConfig;
import challenge.of.finging.entity.ChannelIdConfig;
import challenge.of.finging.entity.PolicyInfoModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import h.f.i.p;

import invincible.brainstorming.fault.king.R;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Privacy policy (type 0) or user agreement (type 1), as the server's getPolicyInfo returns it.
 */
public class PrivacyActivity extends BaseActivity {
    private QMUITopBarLayout topBar;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, the privacy policy; any value other than 0 gets the
        // agreement title.
        int type = getIntent().getIntExtra("type", 0);
        topBar = findViewById(R.id.topbar);
        topBar.setTitle(type == 0 ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.content);
        p request = p.n(ApiConfig.getPolicyInfo);
        request.d("type", type);
        request.d("channelId", ChannelIdConfig.getValue());
        request.b(PolicyInfoModel.class).to(h_2.c(this)).a(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel model) {
                content.setText(model.getObj().getPrivContent());
            }

            @Override
            public void onError(Throwable e) {
                // The tip uses the top bar only for its window and closes itself after 1.5 s,
                // through BaseActivity.showTip.
                showErrorTip(topBar, "加载失败，请重试！");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
