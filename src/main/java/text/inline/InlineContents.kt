/*
 * Turns inline-content annotations in an AnnotatedString into two index-aligned lists:
 * placeholders that reserve space in the text, and the composables to draw there.
 * resolveInlineContent matches each annotation's id against the caller's map and keeps only the
 * ids it finds. InlineChildren then emits one Layout for each composable range. hasInlineContent
 * lets callers check for annotations before resolving them.
 */
package text.inline

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Range
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastMap

/**
 * A shared empty pair, so calls with no map do not allocate new lists each time.
 */
private val EmptyInlineContent = emptyList<Range<Placeholder>>() to
        emptyList<Range<@Composable (String) -> Unit>>()

@Composable
internal fun InlineChildren(
    text: AnnotatedString,
    inlineContents: List<Range<@Composable (String) -> Unit>>
) {
    for (i in inlineContents.indices) {
        // The composable receives the text its range covers; a range over "[x]" passes "[x]".
        val (content, start, end) = inlineContents[i]
        Layout(
            content = {
                content(text.subSequence(start, end).text)
            },
            measurePolicy = InlineMeasurePolicy,
            modifier = Modifier
        )
    }
}

/**
 * Uses the same tag as resolveInlineContent and scans the whole text, from 0 to length.
 */
internal fun hasInlineContent(text: AnnotatedString): Boolean =
    text.hasStringAnnotations(
        "androidx.compose.foundation.text.inlineContent",
        0,
        text.length
    )

internal fun resolveInlineContent(
    text: AnnotatedString,
    inlineComposables: Map<String, InlineTextContent>?
)
        : Pair<List<Range<Placeholder>>, List<Range<@Composable (String) -> Unit>>> {
    // A null or empty map returns the empty pair without reading any annotations.
    return if (!inlineComposables.isNullOrEmpty()) {
        val annotations = text.getStringAnnotations(
            "androidx.compose.foundation.text.inlineContent",
            0,
            text.length
        )
        val inlineTextContentRanges = mutableListOf<Range<Placeholder>>()
        val composableContents = mutableListOf<Range<@Composable (String) -> Unit>>()

        for (i in 0 until annotations.size) {
            val (id, start, end) = annotations[i]
            // Ids with no map entry are skipped, and both lists gain an entry only together, so
            // index i refers to the same range in each.
            val replacementContentAndPlaceholder = inlineComposables[id]

            if (replacementContentAndPlaceholder != null) {
                inlineTextContentRanges.add(
                    Range(
                        replacementContentAndPlaceholder.placeholder,
                        start = start,
                        end = end
                    )
                )
                composableContents.add(Range(
                    replacementContentAndPlaceholder.children,
                    start = start,
                    end = end
                ))
            }
        }
        // Example: annotations "a" and "b" with a map holding only "a" give one range in each
        // list, at a's start and end.
        inlineTextContentRanges to composableContents
    } else EmptyInlineContent
}

// Measures every child with the incoming constraints and places all of them at the origin.
private object InlineMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measurables.fastMap { it.measure(constraints) }
        // The reported size is the maximum width and height of the constraints, whatever size the
        // children measured.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight
        ) {
            for (i in placeables.indices) {
                placeables[i].place(0, 0)
            }
        }
    }
}
