/*
 * Renders a list of sections, each drawn as a bold title over a rounded card of tappable entry
 * rows with dividers between them. MySpaceSectionsComponent chooses the layout from the window
 * width class: compact widths stack every section in one column, while medium and expanded widths
 * deal them alternately into two equal-width columns. Each entry row is a ConstraintLayout with an
 * icon, a label, an optional tag and a trailing redirection icon, laid out through ItemConstraints
 * and TrailingConstraints. Every tap becomes an Effect passed to the one onEvent callback that is
 * threaded down from the top. PlayScan entries add a play scan block, an optional week bet block
 * and the session duration below their row.
 */
package app.myspace.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import app.banner.rememberWindowSize
import app.ui.text.TextComponent
import app.ui.text.stringTextComponent
import app.ui.spacer.HorizontalSpacer
import myspace.uimodel.Effect
import myspace.uimodel.MySpaceSectionUIModel
import myspace.uimodel.SectionEntry
import app.design.R
import theme.AppTheme
import app.banner.WindowSizeClass

/**
 * Stacks a PlayScan entry's header row, then its optional play scan block, a fixed gap, an
 * optional week bet block and the session duration, all left-aligned.
 */
@Composable
private fun MySpaceEntryPlayScanComponent(onEvent: (Effect) -> Unit, entry: SectionEntry.PlayScan) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        MySpaceSectionEntryComponent(
            onEvent = onEvent,
            entry = entry
        )
        // When playscan is null this block is skipped. Its click sends OpenPlayScan, which is
        // separate from the OpenEntry sent by the header row above.
        entry.playscan?.let { social ->
            MySpacePlayScanComponent(
                modifier = Modifier,
                uiModel = social,
                onPlayScanClicked = {
                    onEvent(Effect.Navigation.OpenPlayScan)
                }
            )
        }
        // The 16dp gap is drawn even when the play scan block is absent.
        Spacer(modifier = Modifier.height(16.dp))
        entry.cumulatedBetWeek?.let {
            showBetWeekComponent(
                uiModel = it
            )
        }
        // The session duration is drawn for every PlayScan entry, with no null check.
        MySpaceSessionDurationComponent(
            sessionDuration = entry.sessionDuration
        )
    }
}

/**
 * Draws one section: the title inset by 16dp, then a flat card with 8dp corners and a 16dp margin
 * that holds the entries in list order.
 */
@Composable
private fun MySpaceSectionComponent(
    onEvent: (Effect) -> Unit,
    section: MySpaceSectionUIModel,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(top = 16.dp)
    ) {
        stringTextComponent(
            text = section.title,
            color = colorResource(R.color.section_title),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(start = 16.dp)
        )
        Surface(
            modifier = Modifier.padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = 0.dp
        ) {
            Column {
                // lastIndex is -1 for an empty list, so nothing is drawn. With three entries,
                // lastIndex is 2, so dividers follow indexes 0 and 1 only.
                val lastIndex = section.listEntry.lastIndex
                // Entries of any other SectionEntry type render nothing, but a divider still
                // follows them unless they are last.
                section.listEntry.forEachIndexed { index, entry ->
                    when (entry) {
                        is SectionEntry.PlayScan -> MySpaceEntryPlayScanComponent(
                            onEvent = { onEvent(it) },
                            entry = entry
                        )
                        is SectionEntry.Simple -> MySpaceSectionEntryComponent(
                            onEvent = { onEvent(it) },
                            entry = entry
                        )
                        else -> {}
                    }
                    // No divider after the last entry
                    if (lastIndex != index) {
                        Divider(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .height(1.dp)
                                .fillMaxWidth(),
                            color = colorResource(R.color.section_divider)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one entry row. The icon sits at the start and the redirection icon at the end. The
 * label fills the space between them, and the tag sits just before the trailing icon. All of these
 * are centred vertically.
 */
@Composable
private fun MySpaceSectionEntryComponent(onEvent: (Effect) -> Unit, entry: SectionEntry) {
    ConstraintLayout(
        modifier = Modifier
            .clickable {
                // The whole row is clickable. For a PlayScan entry this covers only its header row,
                // because the play scan block below sends its own OpenPlayScan.
                onEvent(
                    Effect.OpenEntry(
                        uri = entry.uri,
                        title = entry.label,
                        redirectionType = entry.redirection,
                        name = entry.name
                    )
                )
            }
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        // All references are created before any child is placed, so the label can link to trailing
        // even though trailing is declared later. The tag reference goes unused when the entry has
        // no tag.
        val (icon, label, tag, trailing) = createRefs()

        AsyncImage(
            model = entry.iconUrl,
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .constrainAs(icon) {
                    ItemConstraints.applyConstraints(this)
                },
            colorFilter = ColorFilter.tint(colorResource(R.color.entry_icon))
        )

        // Starts at 0, so the first layout uses 16dp padding. Once onTextLayout reports two lines,
        // the state change recomposes the label with 8dp padding. The value is kept across
        // recompositions.
        var nbLine by remember { mutableStateOf(0) }

        stringTextComponent(
            text = entry.label,
            color = colorResource(R.color.entry_label),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { nbLine = it.lineCount },
            modifier = Modifier
                .constrainAs(label) {
                    start.linkTo(icon.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(trailing.start)
                    // fillToConstraints makes the label as wide as the gap between the icon and
                    // the trailing icon, less its 16dp start and end padding.
                    width = Dimension.fillToConstraints
                }
                .padding(
                    start = 16.dp,
                    top = lineSpacing(nbLine),
                    end = 16.dp,
                    bottom = lineSpacing(nbLine)
                )
        )
        // The tag row ends at the trailing icon's start. The 16dp spacer after the text keeps the
        // visible tag 16dp away from that icon.
        entry.tag?.let { t ->
            Row(
                modifier = Modifier.constrainAs(tag) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(trailing.start)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextComponent(
                    modifier = Modifier
                        .background(
                            color = t.backgroundColor.toColor(),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(4.dp),
                    text = t.text,
                    color = t.textColor,
                    style = AppTheme.typography.captionMedium
                )
                HorizontalSpacer(16.dp)
            }
        }

        // The trailing icon is a drawable resource taken from the entry's redirectionIcon, not a
        // URL.
        Image(
            painter = painterResource(entry.redirectionIcon),
            contentDescription = "",
            modifier = Modifier.constrainAs(trailing) {
                TrailingConstraints.applyConstraints(this)
            }
        )
    }
}

/**
 * Public entry point. All sections share the same onEvent callback, so the caller handles every
 * Effect in one place.
 */
@Composable
fun MySpaceSectionsComponent(
    onEvent: (Effect) -> Unit,
    uiModel: List<MySpaceSectionUIModel>
) {
    // The width class comes from rememberWindowSize. Any other class falls through to the else
    // branch and draws nothing.
    when(rememberWindowSize().width) {
        WindowSizeClass.Compact -> {
            uiModel.forEach {
                MySpaceSectionComponent(
                    section = it,
                    onEvent = onEvent
                )
            }
        }
        // Both columns have weight 1f, so each takes half the row width whatever its content.
        WindowSizeClass.Medium, WindowSizeClass.Expanded -> {
            // Columns of unequal height are centred vertically against each other.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // With five sections, the left column gets indexes 0, 2 and 4, and the right
                    // column gets 1 and 3.
                    evenItems(uiModel).forEach {
                        MySpaceSectionComponent(
                            section = it,
                            onEvent = onEvent
                        )
                    }
                }
                Column(modifier = Modifier.weight(1f)) {
                    oddItems(uiModel).forEach {
                        MySpaceSectionComponent(
                            section = it,
                            onEvent = onEvent
                        )
                    }
                }
            }
        }
        else -> {}
    }
}


/**
 * Keeps the items at indexes 0, 2, 4 and so on, in order. An empty input gives an empty list.
 */
@OptIn(ExperimentalStdlibApi::class)
private fun evenItems(uiModel: List<MySpaceSectionUIModel>): List<MySpaceSectionUIModel> = buildList {
    uiModel.forEachIndexed { index, item ->
        if (index % 2 == 0) {
            add(item)
        }
    }
}

/**
 * Keeps the items at indexes 1, 3, 5 and so on. A one-item input gives an empty list, so the right
 * column stays empty.
 */
@OptIn(ExperimentalStdlibApi::class)
private fun oddItems(uiModel: List<MySpaceSectionUIModel>): List<MySpaceSectionUIModel> = buildList {
    uiModel.forEachIndexed { index, item ->
        if (index % 2 != 0) {
            add(item)
        }
    }
}

// Vertical padding of an entry label: tighter when the label wraps on two lines
private fun lineSpacing(nbLine: Int): Dp {
    // nbLine is 0 before the first text layout and 1 for a short label, so both get 16dp. maxLines
    // = 2 keeps it from going above 2.
    return if (nbLine == 2) {
        8.dp
    } else {
        16.dp
    }
}
