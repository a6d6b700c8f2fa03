package popup

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import app.dialog.Dialog2

/**
 * The confirmation dialog drawn inside the caller's AnimatedVisibility: the dialog's title and
 * message, its confirm and dismiss buttons. Dismissing outside the dialog counts as [dismiss].
 */
@Composable
fun AnimatedVisibilityDialog(
    dialog: Dialog2,
    dismiss: () -> Unit,
    confirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text(dialog.title.asString()) },
        text = { Text(dialog.message.asString()) },
        confirmButton = {
            TextButton(onClick = confirm) {
                Text(dialog.confirmLabel.asString())
            }
        },
        dismissButton = {
            TextButton(onClick = dismiss) {
                Text(dialog.dismissLabel.asString())
            }
        },
    )
}
