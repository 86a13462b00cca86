/*
 * Adapts a lambda into a dialog button listener, passing it only the clicked dialog.
 */
package user.agreement

import android.content.DialogInterface

class DialogClickListener(
    private val dismissAction: (DialogInterface) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        dismissAction(d)
    }
}
