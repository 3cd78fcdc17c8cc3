/*
 * Lets the user pick a replacement board image from a three-column grid and hands the choice back
 * to the calling screen. initView sets up the top bar, then initRecycler fills the grid from
 * ColorIconProvider.getIcons(). Tapping a cell puts that item in the result Intent under
 * "imagePath" with RESULT_OK and closes the activity.
 */
package challenge.of.finging.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import challenge.of.finging.adapter.AddAdapter;
import challenge.of.finging.ads.AdActivity;
import challenge.of.finging.decoration.GridSpaceItemDecoration;
import challenge.of.finging.helper.ColorIconProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import invincible.brainstorming.fault.king.R;

/**
 * 添加图片
 */
public class AddImageActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private AddAdapter adapter;

    private void initRecycler() {
        adapter = new AddAdapter(ColorIconProvider.getIcons());
        list.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The column count here must stay 3 to match the GridLayoutManager span; both spacings are
        // given in dp and converted to pixels for this display.
        list.addItemDecoration(new GridSpaceItemDecoration(3,
                QMUIDisplayHelper.dp2px(mContext, 16),
                QMUIDisplayHelper.dp2px(mContext, 25)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Uses the field adapter, not the parameter of the same name, so getItem returns the icon
        // entry at the tapped position.
        intent.putExtra("imagePath", this.adapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topbar.setTitle("更换画板");
        initRecycler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }
}
