package evsator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bet.grid4.BetMentionUIModel
import app.banner.TextUIModel
import app.ui.text.TextComponent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

@Composable
fun MentionBetComponent(
    modifier : Modifier = Modifier,
    betMentionUIModel: BetMentionUIModel
) {
    // Both spans are appended with no separator, so any spacing has to come from the strings
    // themselves. The bold span shows textPrimary in colorPrimary, and the normal span shows
    // textAccent in colorAccent.
    val annotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = betMentionUIModel.colorPrimary.get(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(betMentionUIModel.textPrimary.asString())
        }
        withStyle(
            SpanStyle(
                color = betMentionUIModel.colorAccent.get(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        ) {
            append(betMentionUIModel.textAccent.asString())
        }
    }
    // fillMaxWidth is needed for TextAlign.Center to center across the whole width rather than
    // within the text's own width.
    TextComponent(
        modifier = modifier.fillMaxWidth(),
        text = TextUIModel.DynamicAnnotatedString(annotatedString),
        textAlign = TextAlign.Center
    )
}
