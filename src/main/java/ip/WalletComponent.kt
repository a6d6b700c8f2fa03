package ip

import fr.taltanix.history.transaction.ui.TransactionHistoryActivity
import fr.taltanix.history.ui.MyHistoryActivity

/**
 * Member injection for the history screens: my history and the transaction history.
 * Factory.create() takes no arguments.
 */
interface WalletComponent {

    fun inject(myHistoryActivity: MyHistoryActivity)

    fun inject(transactionHistoryActivity: TransactionHistoryActivity)

    interface Factory {
        fun create(): WalletComponent
    }
}
