/*
 * Pairs a parsed colour integer with an icon resource id and provides a fixed list of fourteen
 * such pairs.
 */
package challenge.of.finging.fragment;

import android.graphics.Color;

import invincible.brainstorming.fault.king.R;

import java.util.ArrayList;
import java.util.List;

public class ThemePreset {
    public ThemePreset(Integer color, Integer iconRes) {
        this.color = color;
        this.iconRes = iconRes;
    }

    /**
     * Boxed public fields; getPresets always fills both with non-null values.
     */
    public Integer color;
    public Integer iconRes;

    /**
     * Builds a new list on each call, so callers can change it without affecting later calls.
     * Index n uses icon round(n+1); for example, index 0 uses round01 and index 13 uses round14.
     */
    public static List<ThemePreset> getPresets() {
        List<ThemePreset> presets = new ArrayList<>();
        presets.add(new ThemePreset(Color.parseColor("#CD7692"), R.mipmap.round01));
        presets.add(new ThemePreset(Color.parseColor("#E18677"), R.mipmap.round02));
        presets.add(new ThemePreset(Color.parseColor("#5AC5C6"), R.mipmap.round03));
        presets.add(new ThemePreset(Color.parseColor("#C5D696"), R.mipmap.round04));
        presets.add(new ThemePreset(Color.parseColor("#B725C1"), R.mipmap.round05));
        presets.add(new ThemePreset(Color.parseColor("#0000C0"), R.mipmap.round06));
        presets.add(new ThemePreset(Color.parseColor("#FF9150"), R.mipmap.round07));
        presets.add(new ThemePreset(Color.parseColor("#5AC539"), R.mipmap.round08));
        presets.add(new ThemePreset(Color.parseColor("#DED284"), R.mipmap.round09));
        presets.add(new ThemePreset(Color.parseColor("#F5C2CB"), R.mipmap.round10));
        presets.add(new ThemePreset(Color.parseColor("#C58839"), R.mipmap.round11));
        presets.add(new ThemePreset(Color.parseColor("#B2B2B2"), R.mipmap.round12));
        presets.add(new ThemePreset(Color.parseColor("#FF0000"), R.mipmap.round13));
        presets.add(new ThemePreset(Color.parseColor("#00B9FF"), R.mipmap.round14));
        return presets;
    }


}
