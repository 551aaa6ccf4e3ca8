/*
 * Shows each error message from the view model as a short toast in the dialog's context, only when
 * getContentIfNotHandled yields a non-null message.
 */
package app.serverlist.ui

import android.widget.Toast
import app.util.Event

internal class ErrorToastHandler(private val dialog: ServerListDialog) : (Event<String?>?) -> Unit {
    override fun invoke(event: Event<String?>?) {
        event?.getContentIfNotHandled()?.let { errorMessage ->
            Toast.makeText(dialog.context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
