package result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.annotatedTextComponent
import app.ui.component.TextSuffixColoredComponent
import theme.AppTheme
import drawresults.DrawResultLotoDescriptionModel

@Composable
fun DrawResultLotoDescription(
    modifier: Modifier = Modifier,
    uiModel: DrawResultLotoDescriptionModel,
) {
    Column(modifier = modifier) {
        // When title is null, both the row and its 8dp spacer are skipped, so text starts at the top
        // with no gap.
        if (uiModel.title != null) {
            Row(modifier = Modifier) {
                val suffix = uiModel.suffix
                // A non-null suffix replaces the bold title. The title itself is shown only when suffix
                // is null.
                if (suffix != null) {
                    TextSuffixColoredComponent(
                        title = suffix.title,
                        suffixColor = suffix.suffixGameColors.primary.resolve(),
                        fontSize = 12.sp,
                    )
                } else {
                    annotatedTextComponent(
                        text = uiModel.title,
                        color = AppTheme.textColors.body,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Always rendered, whether or not the row above was shown.
        annotatedTextComponent(
            text = uiModel.text,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
