/*
 * Titles the top bar and adds a right-hand text button to it. Tapping the button builds a picker
 * request and launches it through an ActivityResultLauncher registered in initView.
 */
package challenge.of.finging.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import challenge.of.finging.ads.AdFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.o;
import com.quexin.pickmedialib.p;

import invincible.brainstorming.fault.king.R;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    private ActivityResultLauncher<o> pickerLauncher;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        // The handler reads pickerLauncher only when tapped, and the launcher is assigned a few
        // lines below, before initView returns.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                o request = new o();
                request.q();
                request.r(1);
                pickerLauncher.launch(request);
            }

        });
        // The callback does nothing further unless result.d() returns true.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<p>() {
            @Override
            public void onActivityResult(p result) {
                if (result.d()) {
                    result.b();
                }
            }
        });
    }



    /**
     * Nothing in this fragment calls showInterstitialAd, so there is no pending action to resume
     * here.
     */
    @Override
    protected void onAdDismissed() {

    }
}
