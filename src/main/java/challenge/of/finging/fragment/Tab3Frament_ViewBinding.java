package challenge.of.finging.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import invincible.brainstorming.fault.king.R;

/**
 * Both arrow buttons are kept as fields and sent to onClick, which tells them apart by id.
 */
public class Tab3Frament_ViewBinding implements Unbinder {
    @UiThread
    public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
        target.tv1 = c.c(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = c.c(source, R.id.tv2, "field 'tv2'", TextView.class);
        View view;
        view = c.b(source, R.id.pre_btn, "field 'pre_btn' and method 'onClick'");
        target.pre_btn = c.a(view, R.id.pre_btn, "field 'pre_btn'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        view = c.b(source, R.id.next_btn, "field 'next_btn' and method 'onClick'");
        target.next_btn = c.a(view, R.id.next_btn, "field 'next_btn'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }

}
