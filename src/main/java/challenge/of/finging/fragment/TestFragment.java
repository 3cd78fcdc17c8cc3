/*
 * Four buttons each build a picker request with different settings and launch it through one
 * shared ActivityResultLauncher, and the result handler shows a tip on the top bar about what came
 * back. Views are found through findCachedView, which keeps each findViewById result in viewCache
 * by id. The cache is emptied in onDestroyView, so a recreated view is not served old references.
 * The launcher is registered in onAttach, which comes before the fragment's view exists.
 */
package challenge.of.finging.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import challenge.of.finging.base.BaseFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.o;
import com.quexin.pickmedialib.p;

import invincible.brainstorming.fault.king.R;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {
  private ActivityResultLauncher<o> pickerLauncher;
  /**
   * Maps a view id to the view found for it; the map is created on the first lookup.
   */
  private HashMap<Integer, View> viewCache;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_test;
  }

  @Override
  protected void initView() {
  }

  @Override
  protected void initWidgets() {
    ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle(R.string.app_name);
    ((Button) findCachedView(R.id.btnSingleImage)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // If the launcher is not registered yet, the tap is ignored.
        if (pickerLauncher != null) {
          o request = new o();
          request.q();
          request.r(1);
          pickerLauncher.launch(request);
        }
      }
    });
    ((Button) findCachedView(R.id.btnMultiImage)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        if (pickerLauncher != null) {
          o request = new o();
          request.q();
          request.p(9);
          request.r(2);
          pickerLauncher.launch(request);
        }
      }
    });
    ((Button) findCachedView(R.id.btnVideo)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        if (pickerLauncher != null) {
          o request = new o();
          request.s();
          request.p(9);
          request.r(3);
          pickerLauncher.launch(request);
        }
      }
    });
    ((Button) findCachedView(R.id.btnAudio)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        if (pickerLauncher != null) {
          o request = new o();
          request.d();
          request.p(9);
          request.r(4);
          pickerLauncher.launch(request);
        }
      }
    });
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Registering in onAttach meets the AndroidX rule that registerForActivityResult must be
    // called before the fragment is created.
    this.pickerLauncher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<p>() {
      @Override
      public final void onActivityResult(p result) {
        if (result.d()) {
          QMUITopBarLayout topBar;
          String message;
          // Each case from 1 to 4 is the same number that one of the four buttons passed to r, so
          // the tip matches the button. Any other value returns without a tip.
          switch (result.b()) {
            case 1:
              topBar = (QMUITopBarLayout) findCachedView(R.id.topBar);
              // get(0) requires a non-empty result list here.
              message = result.c().get(0).l();
              break;
            case 2:
              topBar = (QMUITopBarLayout) findCachedView(R.id.topBar);
              message = "选择了" + result.c().size() + "张图片";
              break;
            case 3:
              topBar = (QMUITopBarLayout) findCachedView(R.id.topBar);
              message = "选择了" + result.c().size() + "个视频";
              break;
            case 4:
              topBar = (QMUITopBarLayout) findCachedView(R.id.topBar);
              message = "选择了" + result.c().size() + "个音频";
              break;
            default:
              return;
          }
          showNoticeTip(topBar, message);
        }
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared after super, so later lookups query the new view hierarchy instead of returning
    // views of the destroyed one.
    this.clearViewCache();
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  /**
   * Returns null, without caching, when the fragment has no view yet. A null from findViewById is
   * stored, but it still counts as a miss, so the next call queries again.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }
}
