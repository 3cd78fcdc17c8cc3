/*
 * Shows colour swatch icons and tracks one selected position. selectColor moves the selection and
 * redraws only the two affected cells. convert() then marks the matching image view as selected,
 * so its drawable can show the ring.
 */
package challenge.of.finging.adapter;

import androidx.annotation.NonNull;

import challenge.of.finging.fragment.ThemePreset;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import invincible.brainstorming.fault.king.R;

import java.util.List;

/**
 * The colour swatches; the selected one is drawn with a ring. The first starts selected.
 */
public class GraffitiColorAdapter extends BaseQuickAdapter<ThemePreset, BaseViewHolder> {
    /**
     * Holds a position, not an item, and stays 0 even when the list is empty.
     */
    private int selected = 0;

    public GraffitiColorAdapter(List<ThemePreset> data) {
        super(R.layout.item_graffiti_color, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ThemePreset item) {
        holder.setImageResource(R.id.image, item.iconRes);
        holder.getView(R.id.image).setSelected(getItemPosition(item) == selected);
    }

    /** Selects the colour at position; true when the selection changed. */
    public boolean selectColor(int position) {
        if (position == selected) {
            return false;
        }
        int old = selected;
        selected = position;
        // Both cells are rebound so the ring leaves the old swatch and appears on the new one. For
        // example, moving from 0 to 3 rebinds cells 0 and 3.
        notifyItemChanged(old);
        notifyItemChanged(position);
        return true;
    }
}
