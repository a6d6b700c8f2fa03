/*
 * Stacks caller-supplied content above a legal-notices footer in a vertically scrolling,
 * horizontally centred list. The three click callbacks and the compact flag are passed unchanged
 * to the footer, and the footer text defaults to a formatted legal-notices string resource. A 16
 * dp gap separates content from footer and follows the footer.
 */
package app.jalrito

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import bet.BetResIds
import bet.component.LegalNoticesFooterComponent

@Composable
fun SupportedFooterComponent(
    modifier: Modifier = Modifier,
    onRulesClick: () -> Unit,
    onForbiddenClick: () -> Unit,
    onInpesClick: () -> Unit,
    isCompact: Boolean,
    text: TextUIModel = TextUIModel.Res.FormattedRes(BetResIds.legalNoticesText),
    content:@Composable () -> Unit
) {
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // All children share one lazy item, so the footer always sits directly after the content
        // and scrolls with it as one block instead of being a separate list entry.
        item {
           content()
            // invisible spacer based on given height to create space
            Spacer(modifier = Modifier.height(16.dp))
            LegalNoticesFooterComponent(
                leftText = text,
                onRulesClick = onRulesClick,
                onForbiddenClick = onForbiddenClick,
                onInpesClick = onInpesClick,
                compact = isCompact,
                )
            // invisible spacer based on given height to create space
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
