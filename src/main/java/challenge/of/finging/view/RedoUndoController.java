/*
 * Keeps a list of bitmaps with a cursor at the one on screen. push() records a new state, and the
 * buttons move the cursor and hand that bitmap back to the fragment with false. Each button is
 * enabled only when its step is possible and setEnabled(true) has been called.
 */
package challenge.of.finging.view;

import android.graphics.Bitmap;
import android.view.View;

import challenge.of.finging.fragment.Tab2Frament;

import invincible.brainstorming.fault.king.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Undo/redo over the pictures pushed so far, with the two buttons in the panel. Stepping hands the
 * picture back through Tab2Frament.updateBitmap(bitmap, false).
 */
public class RedoUndoController {
    private final Tab2Frament fragment;
    private final View undoButton;
    private final View redoButton;
    private final List<Bitmap> history = new ArrayList<>();
    /**
     * -1 means the history is empty; otherwise it is the index of the picture on screen.
     */
    private int current = -1;
    private boolean enabled;

    public RedoUndoController(Tab2Frament fragment, View panel) {
        this.fragment = fragment;
        undoButton = panel.findViewById(R.id.btn_undo);
        redoButton = panel.findViewById(R.id.btn_redo);
        undoButton.setOnClickListener(v -> step(-1));
        redoButton.setOnClickListener(v -> step(1));
        updateButtons();
    }

    /** Adds a picture after the current one; pictures that could be redone are dropped. */
    public void push(Bitmap bitmap) {
        // For example, with history A,B,C and current at A after two undos, pushing D drops B and
        // C and leaves A,D with current at 1.
        history.subList(current + 1, history.size()).clear();
        history.add(bitmap);
        current = history.size() - 1;
        updateButtons();
    }

    private void step(int direction) {
        int target = current + direction;
        // Out-of-range steps are ignored, so a click on an edge leaves the cursor and the picture
        // unchanged.
        if (target < 0 || target >= history.size()) {
            return;
        }
        current = target;
        updateButtons();
        fragment.updateBitmap(history.get(current), false);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateButtons();
    }

    private void updateButtons() {
        // Undo needs a picture before the current one, so a single pushed picture leaves it
        // disabled.
        undoButton.setEnabled(enabled && current > 0);
        redoButton.setEnabled(enabled && current < history.size() - 1);
    }

    public void release() {
        history.clear();
        current = -1;
    }
}
