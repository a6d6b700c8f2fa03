/*
 * Builds a module activity intent for the transaction history screen, passing falconName as the
 * FALCON_NAME extra and tagging the intent with the history module.
 */
package history

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

object TransactionHistoryActivityFactory {

    @JvmStatic
    fun createTransactionHistoryActivity(context: Context, falconName: String): ModuleComponent.ModuleIntent.Activity {
        val detailedBetActivity = Intent()
            .setClassName(context, "fr.taltanix.history.transaction.ui.TransactionHistoryActivity")
            .putExtra(
                "FALCON_NAME",
                falconName,
            )

        return ModuleComponent.ModuleIntent.Activity(detailedBetActivity, "history")
    }
}
