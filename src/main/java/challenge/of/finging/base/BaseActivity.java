/*
 * onCreate fixes the order that subclasses rely on: set the layout, then bind the views, then call
 * initView(). This means bound fields are set before initView runs. At most one loading dialog is
 * kept: showLoading replaces the current one, and hideLoading does nothing when none is open.
 */
package challenge.of.finging.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the content from getLayoutId(), binds the views through the *_ViewBinding class, then
 * calls initView(). Tips are QMUI tip dialogs that close by themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The same object as this, kept for subclasses that need an Activity reference.
     */
    protected Activity mContext;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected void showLoading(String message) {
        // Dismisses any dialog already open, so a second call does not leave the first one on
        // screen with no reference to close it.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message).create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, message);
    }

    protected void showErrorTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }

    /** Shows the tip over the view's window and closes it 1.5 s later. */
    static void showTip(View view, int iconType, String message) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(view.getContext()).setIconType(iconType)
                .setTipWord(message).create();
        dialog.show();
        view.postDelayed(dialog::dismiss, 1500);
    }
}
