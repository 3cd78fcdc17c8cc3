/*
 * Binds each level's title and picture. A cell is dimmed to 40% when the level before it has
 * isLock 0; the first level is never dimmed.
 */
package challenge.of.finging.adapter;

import androidx.annotation.NonNull;

import challenge.of.finging.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import invincible.brainstorming.fault.king.R;

import java.util.List;

/**
 * The level grid: title and picture; a level whose previous level is still locked looks dimmed.
 */
public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public HomeAdapter(List<DataModel> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        int position = getItemPosition(item);
        // For example, if item 2 has isLock 0, item 3 is drawn at alpha 0.4 whatever its own flag
        // is.
        boolean locked = position > 0 && getItem(position - 1).getIsLock() == 0;
        holder.setText(R.id.title, item.getTitle())
                .setImageResource(R.id.image, item.getImage());
        holder.itemView.setAlpha(locked ? 0.4f : 1f);
    }
}
