/*
 * Holds a composable list-item lambda that draws one text label for the receipts list in the
 * theme's primary text color.
 */
package app.receipts.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.resources.MaitreStrings
import app.theme2.AppTheme
import app.ui.text.stringTextComponent

object ReceiptsListComposables {

    /**
     * Shows the same string resource at 14sp for every item it is used in, since it reads no item
     * data.
     */
    val receiptItemLambda: @Composable LazyItemScope.() -> Unit = {
        stringTextComponent(text= stringResource(MaitreStrings.receiptsListLabel), color = AppTheme.textColors.primary, fontSize = 14.sp)

    }
}
