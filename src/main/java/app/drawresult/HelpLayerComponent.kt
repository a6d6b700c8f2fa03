/*
 * Renders a scrollable help sheet. The first row is a close button; after it comes one block per
 * HelpLayerModel, chosen by its kind: an image, a 160dp Lottie animation, a heading at one of
 * three sizes, a body text, or a centred footer. Headings and body share HelpLayerText, which
 * varies only size and weight. Body text first goes through boldText, which puts bold spans over
 * every match of its bold labels.
 */
package app.drawresult

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTheme
import app.ui.component.LottieImageComponent
import fr.taltanix.domain.bet.design.model.HelpLayerModel

/**
 * Help layer content: one block per [HelpLayerModel] (images, animations, titles, body texts with
 * their bold parts, footer), under a close button that calls [onBackClicked].
 */
@Composable
fun HelpLayerComponent(
    helpLayers: List<HelpLayerModel>,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 12dp spacing applies between the close row and each block as well as between the blocks
    // themselves.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The close button is the first lazy item, so it scrolls away with the content instead of
        // staying pinned.
        item {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Aligned to the end of a full-width Box, so the button sits at the trailing edge.
                IconButton(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onClick = onBackClicked,
                ) {
                    // contentDescription is null, so the close icon gets no spoken label.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = AppTheme.colors.textPrimary,
                    )
                }
            }
        }
        // Each block gets 16dp of horizontal padding; the close row above has none.
        items(helpLayers) { helpLayer ->
            HelpLayerItem(
                modifier = Modifier.padding(horizontal = 16.dp),
                helpLayer = helpLayer,
            )
        }
    }
}

/**
 * Chooses the composable for one block by its HelpLayerModel kind and applies the caller's padded
 * modifier to it.
 */
@Composable
private fun HelpLayerItem(
    modifier: Modifier,
    helpLayer: HelpLayerModel,
) {
    // Size by kind: H1 is 22sp Bold, H2 18sp Bold, H3 16sp SemiBold, Body 14sp Normal with bold
    // spans. The footer is 12sp, in the secondary text colour and centred.
    when (helpLayer) {
        is HelpLayerModel.Image -> Image(
            modifier = modifier.fillMaxWidth(),
            painter = painterResource(helpLayer.drawable),
            contentDescription = null,
        )
        is HelpLayerModel.Lottie -> LottieImageComponent(
            modifier = modifier
                .fillMaxWidth()
                .height(160.dp),
            rawRes = helpLayer.image,
        )
        is HelpLayerModel.H1 -> HelpLayerText(modifier, AnnotatedString(helpLayer.label), 22, FontWeight.Bold)
        is HelpLayerModel.H2 -> HelpLayerText(modifier, AnnotatedString(helpLayer.label), 18, FontWeight.Bold)
        is HelpLayerModel.H3 -> HelpLayerText(modifier, AnnotatedString(helpLayer.label), 16, FontWeight.SemiBold)
        is HelpLayerModel.Body -> HelpLayerText(
            modifier,
            boldText(helpLayer.label, helpLayer.boldLabels),
            14,
            FontWeight.Normal,
        )
        is HelpLayerModel.Footer -> Text(
            modifier = modifier.fillMaxWidth(),
            text = helpLayer.label,
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The shared text style for headings and body: full width and primary colour; only the size and
 * weight change.
 */
@Composable
private fun HelpLayerText(
    modifier: Modifier,
    text: AnnotatedString,
    fontSizeSp: Int,
    fontWeight: FontWeight,
) {
    // Takes an AnnotatedString so that the bold spans of body text reach the Text unchanged.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = text,
        color = AppTheme.colors.textPrimary,
        fontSize = fontSizeSp.sp,
        fontWeight = fontWeight,
    )
}

/**
 * Every occurrence of each of [boldLabels] in [label] is set in bold.
 */
private fun boldText(label: String, boldLabels: List<String>): AnnotatedString =
    buildAnnotatedString {
        // The label is appended first and alone, so its string offsets equal the builder's
        // offsets, and the addStyle ranges below point at the right characters.
        append(label)
        // Empty labels are skipped because indexOf("") matches at every position and advancing by
        // a zero length would never end the loop.
        boldLabels.filter { it.isNotEmpty() }.forEach { bold ->
            var start = label.indexOf(bold)
            // indexOf returns -1 when there is no further match, which ends the search for this
            // bold label.
            while (start >= 0) {
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + bold.length)
                // The search restarts at the end of the last match. Example: for label "a-b-a" and
                // bold "a", the span 0..1 is styled, the search from 1 finds 4, the span 4..5 is
                // styled, and the search from 5 returns -1.
                start = label.indexOf(bold, start + bold.length)
            }
        }
    }
