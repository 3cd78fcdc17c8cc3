/*
 * Holds one shared dialog action listener that closes its dialog when tapped.
 */
package challenge.of.finging.fragment

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal val DISMISS_DIALOG_LISTENER = QMUIDialogAction.ActionListener { dialog: QMUIDialog, _: Int ->
    dialog.dismiss()
}
