/*
 * Pages through a slice of articles one at a time and remembers the current page in a single
 * DataModel1 row. initView takes articles 100 to 299 from DatabaseHelper and restores pageIndex
 * from the row's record value, or creates the row with 0. showPage renders the title and content,
 * then writes pageIndex back to that row. The previous and next buttons only store the tapped view
 * and request an interstitial; the page moves in onAdDismissed.
 */
package challenge.of.finging.fragment;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import challenge.of.finging.ads.AdFragment;
import challenge.of.finging.entity.ArticleModel;
import challenge.of.finging.entity.DataModel1;
import challenge.of.finging.helper.DatabaseHelper;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import invincible.brainstorming.fault.king.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class Tab3Frament extends AdFragment {
    private List<ArticleModel> articles = new ArrayList<>();
    private int pageIndex = 0;
    /**
     * Holds the button tapped before the ad; it is cleared after each dismissal, so a dismissal
     * with no tap does nothing.
     */
    private View clickedView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.pre_btn)
    QMUIAlphaImageButton pre_btn;
    @BindView(R.id.next_btn)
    QMUIAlphaImageButton next_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        List<ArticleModel> all = DatabaseHelper.queryArticles();
        // subList returns indices 100 to 299, which is 200 articles; the query must return at
        // least 300 rows or subList throws IndexOutOfBoundsException.
        articles = all.subList(100, 300);
        DataModel1 model = LitePal.findFirst(DataModel1.class);
        if (model != null) {
            pageIndex = model.getRecord();
            showPage();
        } else {
            DataModel1 dataModel = new DataModel1();
            dataModel.setRecord(0);
            dataModel.save();
        }
        showPage();
    }

    /**
     * Needs the DataModel1 row to exist, which initView ensures before its last call. Each render
     * stores the index, so the next initView starts on the same page.
     */
    private void showPage() {
        tv1.setText(articles.get(pageIndex).title);
        tv2.setText(articles.get(pageIndex).content);
        DataModel1 model = LitePal.findFirst(DataModel1.class);
        ContentValues values = new ContentValues();
        values.put("record", pageIndex);
        LitePal.update(DataModel1.class, values, model.getId());
    }


    @OnClick({R.id.pre_btn, R.id.next_btn})
    public void onClick(View view) {
        clickedView = view;
        showInterstitialAd();
    }

    @Override
    protected void onAdDismissed() {
        tv1.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.pre_btn:
                            if (pageIndex <= 0) {
                                Toast.makeText(mContext, "这已经是第一页了~", Toast.LENGTH_SHORT).show();
                            } else {
                                pageIndex--;
                                showPage();
                            }
                            break;
                        case R.id.next_btn:
                            // The last valid index is size - 1, which is 199 for the 200-article
                            // slice, so next stops there and shows a toast.
                            if (pageIndex >= articles.size() - 1) {
                                Toast.makeText(mContext, "这已经是最后页了~", Toast.LENGTH_SHORT).show();
                            } else {
                                pageIndex++;
                                showPage();
                            }
                            break;
                    }
                }
                clickedView = null;
            }
        });

    }
}
