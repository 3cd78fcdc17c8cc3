/*
 * Supplies two static lists: fourteen parsed color ints and twelve mipmap icon resource ids.
 * getColors fills its list once and returns the same shared list after that. getIcons clears and
 * refills its list on every call, so a reference kept from an earlier call is reset too.
 */
package challenge.of.finging.helper;

import android.graphics.Color;

import invincible.brainstorming.fault.king.R;

import java.util.ArrayList;

public class ColorIconProvider {

    /**
     * Shared by every caller, so any change a caller makes to the returned list carries over to
     * later calls.
     */
    private static final ArrayList<Integer> colors = new ArrayList<>();
    private static final ArrayList<Integer> icons = new ArrayList<>();

    public static ArrayList<Integer> getColors() {
        // The list is filled only while empty, so after a caller clears it, the next call fills it
        // again.
        if (colors.isEmpty()) {
            colors.add(Color.parseColor("#CD7692"));
            colors.add(Color.parseColor("#E18677"));
            colors.add(Color.parseColor("#5AC5C6"));
            colors.add(Color.parseColor("#C5D696"));
            colors.add(Color.parseColor("#B725C1"));
            colors.add(Color.parseColor("#0000C0"));
            colors.add(Color.parseColor("#FF9150"));
            colors.add(Color.parseColor("#5AC539"));
            colors.add(Color.parseColor("#DED284"));
            colors.add(Color.parseColor("#F5C2CB"));
            colors.add(Color.parseColor("#C58839"));
            colors.add(Color.parseColor("#B2B2B2"));
            colors.add(Color.parseColor("#FF0000"));
            colors.add(Color.parseColor("#00B9FF"));
        }
        return colors;
    }


    public static ArrayList<Integer> getIcons() {
        // Clearing first keeps the list at twelve ids; without it each call would append another
        // twelve.
        icons.clear();
        icons.add(R.mipmap.icon01);
        icons.add(R.mipmap.icon02);
        icons.add(R.mipmap.icon03);
        icons.add(R.mipmap.icon04);
        icons.add(R.mipmap.icon05);
        icons.add(R.mipmap.icon06);
        icons.add(R.mipmap.icon07);
        icons.add(R.mipmap.icon08);
        icons.add(R.mipmap.icon09);
        icons.add(R.mipmap.icon10);
        icons.add(R.mipmap.icon11);
        icons.add(R.mipmap.icon12);
        return icons;
    }
}
