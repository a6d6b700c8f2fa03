/*
 * Wraps content in a flat, zero-elevation Material card that responds to clicks only when
 * clickable is true.
 */
package promotion.detail.missions

import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromotionDetailCriteriaCard(
    modifier: Modifier = Modifier,
    clickable: Boolean,
    onCardClicked: () -> Unit,
    content: @Composable () -> Unit
){
    // The non-clickable branch uses the Card overload without onClick, so that card has no click
    // handling at all.
    if(clickable){
        Card(
            onClick = { onCardClicked() },
            modifier = modifier,
            elevation = 0.dp,
        ) {
            content()
        }
    } else {
        Card(
            modifier = modifier,
            elevation = 0.dp,
        ) {
            content()
        }
    }
}
