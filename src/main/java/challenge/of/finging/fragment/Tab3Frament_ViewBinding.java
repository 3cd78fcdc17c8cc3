/*
 * Binds the two text views and the two image buttons of a Tab3Frament by id. Both buttons forward
 * taps to the same onClick through debouncing listeners, and the handler later tells them apart by
 * view id.
 */
package challenge.of.finging.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import invincible.brainstorming.fault.king.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    @UiThread
    public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        View view;
        // One lookup both fills pre_btn and supplies the view that gets the listener.
        view = Utils.findRequiredView(source, R.id.pre_btn, "field 'pre_btn' and method 'onClick'");
        target.pre_btn = Utils.castView(view, R.id.pre_btn, "field 'pre_btn'", QMUIAlphaImageButton.class);
        // Passes the tapped view itself, so onClick can store it and later switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onClick'");
        target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }

}
