/*
 * Looks up AddImageActivity's top bar and RecyclerView by id under source and assigns them to its
 * fields. Each lookup throws if the id is missing or the view has another type, so initView can
 * use them without null checks.
 */
package challenge.of.finging.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import invincible.brainstorming.fault.king.R;

public class AddImageActivity_ViewBinding implements Unbinder {
  @UiThread
  public AddImageActivity_ViewBinding(AddImageActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
