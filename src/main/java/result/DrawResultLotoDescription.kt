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
import suffixtext.TextSuffixColored
import theme.AppTheme
import resultmodel.DrawResultLotoDescriptionUIModel

@Composable
fun DrawResultLotoDescription(
    modifier: Modifier = Modifier,
    uiModel: DrawResultLotoDescriptionUIModel,
) {
    Column(modifier = modifier) {
        // When b() is null, both the row and its 8dp spacer are skipped, so a() starts at the top
        // with no gap.
        if (uiModel.b() != null) {
            Row(modifier = Modifier) {
                val suffix = uiModel.c()
                // A non-null suffix replaces the bold b() text. b() itself is shown only when c()
                // is null.
                if (suffix != null) {
                    TextSuffixColored(
                        text = suffix.b(),
                        color = suffix.a().d().a(),
                        fontSize = 12.sp,
                    )
                } else {
                    annotatedTextComponent(
                        text = uiModel.b(),
                        color = AppTheme.textColors.bodyText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Always rendered, whether or not the row above was shown.
        annotatedTextComponent(
            text = uiModel.a(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
