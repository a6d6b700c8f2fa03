/*
 * Renders a selection details panel from a SelectionDetailsUIModel: a title, then sections, where
 * each section holds a list of label-to-value maps. The public entry point picks a compact
 * single-column layout or an expanded two-column one. The expanded path goes through
 * SelectionDetailsTabletComponent, which may regroup the maps before
 * SelectionDetailsExpandedMediumComponent draws them. Every label and value pair is drawn by
 * DetailsLineComponent, which switches to a profit display for annotated values. A separate footer
 * composable renders a legal notice in small italic text.
 */
package bet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bet.ui.model.Profit
import app.ui.text.AnnotatedTextComponent
import app.ui.text.TextComponent
import p10.R
import app.ui.component.dividerMaxHeightComponent
import app.ui.component.dividerMaxWidthComponent
import app.banner.TextUIModel
import app.ui.component.TitleComponent
import app.ui.component.TitleSize
import app.banner.LocalizedText
import app.banner.SelectionDetailsUIModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor

/**
 * isCompact alone chooses the layout; isTablet is read only on the non-compact path, and its
 * default of true selects the regrouping branch.
 */
@Composable
fun SelectionDetailsComponent(
    modifier: Modifier = Modifier,
    uiModel: SelectionDetailsUIModel,
    isCompact: Boolean,
    isTablet: Boolean = true
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleComponent(text = uiModel.title.asString(), fontSize = TitleSize.H3)
        Spacer(modifier = Modifier.height(16.dp))
        if (isCompact)
            SelectionDetailsCompactComponent(uiModel = uiModel)
        else
            SelectionDetailsTabletComponent(uiModel = uiModel, isTablet = isTablet)
    }
}

@Composable
private fun SelectionDetailsCompactComponent(
    uiModel: SelectionDetailsUIModel
) {
    Column(horizontalAlignment = Alignment.Start) {
        val sections = uiModel.sections
        // Each section stacks all its pairs in one column, with a title above the pairs when one
        // is present.
        sections.forEachIndexed { index, eachSection ->
            eachSection.title?.let {
                AnnotatedTextComponent(
                    text = it.asAnnotatedString(),
                    color = ThemedColor(GameColors.toneD, GameColors.toneT).resolve()
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Merging into a LinkedHashMap keeps insertion order. A label repeated in a later map
            // replaces the value but keeps its first position. For example, maps {A:1, B:2} and
            // {B:3} give two lines, A:1 and B:3.
            val details =
                eachSection.detailsEntries.fold(linkedMapOf<LocalizedText, LocalizedText>()) { acc, next ->
                    acc.apply { putAll(next) }
                }
            // A section with no pairs still emits a full-width Row holding only a 1 dp wide
            // spacer.
            if (details.isEmpty()) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.width(1.dp))
                }
            }
            details.entries.forEachIndexed { innerIndex, entry ->
                DetailsLineComponent(entry.key, entry.value)
                // Spacing goes only between lines, so the last line has nothing after it.
                if (innerIndex != details.entries.size - 1) Spacer(modifier = Modifier.height(16.dp))
            }
            // Dividers go between sections, so none follows the last one.
            if (index != sections.lastIndex) dividerMaxWidthComponent(modifier = Modifier.padding(top = 16.dp, bottom = 16.dp))
        }
    }
}

/**
 * Only maps at indices 0, 1 and 2 of each section are drawn: the first two side by side, the third
 * on a row of its own below them.
 */
@Composable
private fun SelectionDetailsExpandedMediumComponent(
    uiModel: SelectionDetailsUIModel
) {
    uiModel.sections.forEach { eachSection ->
        Column {
            eachSection.title?.let {
                AnnotatedTextComponent(
                    text = it.asAnnotatedString(),
                    color = ThemedColor(GameColors.toneD, GameColors.toneT).resolve()
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // First two detail maps side by side, separated by a vertical divider
            Row(
                modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth(),
            ) {
                // A missing first map gives an empty left column rather than an error.
                val details =
                    (eachSection.detailsEntries.firstOrNull()?.toList() ?: emptyList())
                // Equal weights split the row in half. The 50 dp padding on each side of the
                // divider keeps the two columns apart. Min intrinsic height lets the divider
                // stretch to the taller column.
                Column(modifier = Modifier.weight(1f).padding(end = 50.dp)) {
                    details.forEachIndexed { index, entry ->
                        DetailsLineComponent(entry.first, entry.second)
                        if (index != details.size - 1) Spacer(modifier = Modifier.height(16.dp))
                    }
                }
                // When a section has a single map, no divider is drawn. The weighted left column
                // then takes the whole row width.
                if (eachSection.detailsEntries.size > 1) {
                    dividerMaxHeightComponent()
                    val secondDetails = eachSection.detailsEntries[1].toList()
                    Column(modifier = Modifier.weight(1f).padding(start = 50.dp)) {
                        secondDetails.forEachIndexed { index, entry ->
                            DetailsLineComponent(entry.first, entry.second)
                            if (index != secondDetails.size - 1) Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
            }
            if (eachSection.detailsEntries.size > 2) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth(),
                ) {
                    // The third map sits in the left half, so its lines align with the first
                    // column above.
                    val thirdDetails = eachSection.detailsEntries[2].toList()
                    Column(modifier = Modifier.weight(1f).padding(end = 50.dp)) {
                        thirdDetails.forEachIndexed { index, entry ->
                            DetailsLineComponent(entry.first, entry.second)
                            if (index != thirdDetails.size - 1) Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                    dividerMaxHeightComponent()
                    // Empty right half keeps the column widths of the row above
                    Box(modifier = Modifier.weight(1f).padding(start = 50.dp))
                }
            }
        }
    }
}

@Composable
private fun SelectionDetailsTabletComponent(uiModel: SelectionDetailsUIModel, isTablet: Boolean) {
    // For example, two sections holding 2 and 2 maps flatten to 4 maps. chunked(3) turns those
    // into sections of 3 and 1. When isTablet is false, sections pass through unchanged, so any
    // maps past the third in a section are not drawn.
    if (isTablet) {
        // The tablet layout regroups the maps of all sections into untitled sections of at most
        // three maps, the most one section renders. Section titles are therefore not shown.
        val detailEntries =
            uiModel.sections.flatMap {
                it.detailsEntries
            }
        SelectionDetailsExpandedMediumComponent(
            uiModel = uiModel.copy(
                sections = detailEntries.chunked(3).map {
                    SelectionDetailsUIModel.SectionUIModel(
                        detailsEntries = it
                    )
                }
            )
        )
    } else
        SelectionDetailsExpandedMediumComponent(uiModel = uiModel)
}

@Composable
private fun DetailsLineComponent(label: LocalizedText, value: LocalizedText) {
    Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
        AnnotatedTextComponent(
            text = label.asAnnotatedString(),
            color = colorResource(id = R.color.details_label),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The annotation search covers the whole text. An empty value therefore finds no
        // annotation and takes the plain text branch.
        val annotatedValue = value.asAnnotatedString()
        // Values tagged with "hasCupIcon" are rendered as a profit with its icon
        if (annotatedValue.getStringAnnotations("hasCupIcon", 0, annotatedValue.text.length)
                .isNotEmpty()
        ) {
            // Only the plain text reaches the profit display. The value's spans and annotations
            // are dropped, and the value is always aligned by ProfitComponent, not by
            // TextAlign.End.
            ProfitComponent(
                uiModel = Profit.WithProfit(
                    text = TextUIModel.DynamicString(annotatedValue.text),
                ),
                fontSize = ProfitStyle.H4
            )
        } else
            AnnotatedTextComponent(
                text = value.asAnnotatedString(),
                color = colorResource(id = R.color.details_value),
                textAlign = TextAlign.End,
                style = AppTheme.typography.body
            )
    }
}

/**
 * Shows the given string as-is in 12 sp italic, using the theme's secondary text color.
 */
@Composable
fun LegalNoticeFooterComponent(legalNotice: String) {
    TextComponent(
        text = legalNotice,
        color = AppTheme.textColors.secondary,
        fontSize = 12.sp,
        fontStyle = FontStyle.Italic,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start
    )
}
