/*
 * Gives tabs the same setup order as BaseActivity. The layout is inflated without attaching, the
 * views are bound once the view exists, and then initView() and initWidgets() run in that order.
 * Tips reuse BaseActivity.showTip, and the loading dialog belongs to the host activity.
 */
package challenge.of.finging.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates getLayoutId(), binds the views through the *_ViewBinding class, then calls initView()
 * and initWidgets().
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initWidgets() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set on attach, so it is null before onAttach runs.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the view to the container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        initWidgets();
    }

    protected void showWarningTip(View view, String message) {
        BaseActivity.showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    protected void showNoticeTip(View view, String message) {
        BaseActivity.showTip(view, QMUITipDialog.Builder.ICON_TYPE_NOTHING, message);
    }

    /**
     * The cast requires the host to be a BaseActivity; any other host throws ClassCastException.
     */
    protected void showProgressMessage(String message) {
        ((BaseActivity) requireActivity()).showLoading(message);
    }

    protected void dismissProgress() {
        ((BaseActivity) requireActivity()).hideLoading();
    }
}
