package app.myspace.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import myspace.uimodel.MySpaceWalletDetailUIModel

/**
 * The wallet details of the withdrawal sheet, one row per amount in the given order.
 */
@Composable
fun WithdrawalDetails(
    modifier: Modifier = Modifier,
    walletDetails: List<MySpaceWalletDetailUIModel>,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        walletDetails.forEach { detail ->
            MySpaceWalletDetailsItemComponent(uiModel = detail)
        }
    }
}
