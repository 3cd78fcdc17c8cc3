/*
 * Binds LauncherActivity's splash container from the inflated view, which BaseActivity's
 * ButterKnife.bind call relies on. Unbinding does nothing, so the field stays set.
 */
package challenge.of.finging.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import invincible.brainstorming.fault.king.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    // Fails at once if the layout has no view with this id or that view is not a FrameLayout.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.mSplashContainer, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
