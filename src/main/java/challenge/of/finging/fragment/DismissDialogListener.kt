package challenge.of.finging.fragment

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b.b_2

/**
 * Closes the dialog for any action index, so it can be shared by every cancel button.
 */
internal val DISMISS_DIALOG_LISTENER = b_2 { dialog: QMUIDialog, index: Int ->
    dialog.dismiss()
}
