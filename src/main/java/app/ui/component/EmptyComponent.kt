/*
 * Shows an empty state as a full-width column, top-aligned and centred horizontally. It stacks a
 * Lottie animation above a description-and-button group, and the texts and the retry action come
 * from the EmptyUIModel.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.EmptyUIModel

@Composable
fun EmptyComponent(
    modifier: Modifier = Modifier, uiModel: EmptyUIModel
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation is always 150 by 144 dp, because the caller's modifier is applied only to
        // the outer column.
        LottieImageComponent(
            modifier = Modifier.width(150.dp).height(144.dp), rawRes = uiModel.lottieRawId
        )
        descriptionButtonComponent(
            title = uiModel.title,
            titleArgument = uiModel.titleArgument,
            buttonDescription = uiModel.buttonDescription,
            onRetry = uiModel.action
        )
    }
}
