/*
 * Lists drawable resource ids as pictures, one item_add cell per id. Each value goes straight to
 * setImageResource, so every entry must be a valid drawable id.
 */
package challenge.of.finging.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import invincible.brainstorming.fault.king.R;

import java.util.List;

/**
 * The board pictures to choose from, by resource id.
 */
public class AddAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public AddAdapter(List<Integer> data) {
        super(R.layout.item_add, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.image, item);
    }
}
