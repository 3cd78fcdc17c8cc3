/*
 * Requests runtime permissions through j and reports the result. The callback runs only when the
 * grant result says all permissions were granted. A refusal or a partial grant shows a dialog
 * whose yes button passes the listed permissions to j.j.
 */
package challenge.of.finging.helper;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.j;

import java.util.List;

public class PermissionRequester {

    public interface Callback {
        void onPermissionGranted();
    }

    public static void requestPermissions(Activity activity, Callback callback, String... permissions) {
        j permissionRequest = j.l(activity);
        permissionRequest.g(permissions);
        permissionRequest.h(new d.c.a.d_2() {
            // Each request gets a new listener, so this flag limits the dialog to one per request
            // even if both listener methods fire.
            boolean dialogShown = false;

            @Override
            public void a(List<String> refusedList, boolean doNotAskAgain) {
                if (!dialogShown) {
                    showPermissionDialog(activity, refusedList);
                    dialogShown = true;
                }
            }

            @Override
            public void b(List<String> grantedList, boolean allGranted) {
                if (allGranted) {
                    // The callback may be null; the grant is then just not reported.
                    if (callback != null) {
                        callback.onPermissionGranted();
                    }
                } else {
                    if (!dialogShown) {
                        showPermissionDialog(activity, grantedList);
                        dialogShown = true;
                    }
                }
            }
        });
    }


    private static void showPermissionDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        // Choosing no only dismisses the dialog, and the callback does not run.
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            j.j(activity, permissions);
        });
        builder.show();
    }
}
