/*
 * Lays out one left-aligned row from a DrawCodeUIModel. The row holds a fixed-size logo from the
 * model's logoLeft resource, an 8dp gap, then CodeComponent showing the model's value on the
 * model's resolved background colour.
 */
package bet.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import bet.ui.model.DrawCodeUIModel

@Composable
fun DrawCodeComponent(modifier: Modifier = Modifier, uiModel: DrawCodeUIModel) {
    // IntrinsicSize.Max makes the outer row as tall as its tallest child's maximum intrinsic
    // height. The caller's modifier is applied before these.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo is boxed to 24dp by 72dp, and ContentScale.Fit scales it to fit inside that
            // box while keeping its aspect ratio.
            Image(
                painter = painterResource(uiModel.logoLeft),
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .width(72.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(8.dp))

            CodeComponent(backgroundColor = uiModel.backgroundColor.resolve(), text = uiModel.value)
        }
    }
}
