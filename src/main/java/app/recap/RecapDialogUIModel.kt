/*
 * Pairs a dialog with the account error type it represents.
 */
package app.recap

import app.dialog.Dialog2
import renvavex.BetsCreationResult.AccountError

data class RecapDialogUIModel(
    val dialog: Dialog2,
    val errorType: AccountError,
)
