/*
 * Html.TagHandler that turns fdj_link tags into LinkSpan ranges and makes spaces inside nobr tags
 * non-breaking. Both tags follow one pattern. On opening, a zero-width marker span is pushed at
 * the current end of the output. On closing, the first marker of that class is looked up and
 * removed, and its start and the current length bound the text written between the tags.
 */
package app.ext

import android.text.Editable
import android.text.Html
import android.text.Spannable
import org.xml.sax.XMLReader

internal object LinkTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable, xmlReader: XMLReader) {
        if (tag.equals("nobr", ignoreCase = true)) {
            handleNoBreakTag(opening, output)
        } else if (tag.equals("fdj_link", ignoreCase = true)) {
            handleLinkTag(opening, output)
        }
    }

    private class LinkMarker

    private fun handleLinkTag(opening: Boolean, output: Editable) {
        if (opening) {
            pushMarker(LinkMarker(), output)
        } else {
            // A null start, meaning no marker or an empty range, adds no span.
            popMarkerStart(LinkMarker::class.java, output)?.let { start ->
                output.setSpan(
                    LinkSpan(),
                    start,
                    output.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private class NoBreakMarker

    private fun handleNoBreakTag(opening: Boolean, output: Editable) {
        if (opening) {
            pushMarker(NoBreakMarker(), output)
        } else {
            popMarkerStart(NoBreakMarker::class.java, output)?.let { start ->
                // Spaces inside the tag become non-breaking spaces
                val outputLength = output.length
                // Swapping one character for one character keeps the length, so the saved end
                // stays valid during the loop.
                for (index in start until outputLength) {
                    if (output[index] == ' ') {
                        output.replace(index, index + 1, "\u00A0")
                    }
                }
            }
        }
    }

    private fun pushMarker(marker: Any, output: Spannable) {
        val length = output.length
        // INCLUSIVE_INCLUSIVE lets the marker grow as text is appended at its position, so its
        // start stays where the opening tag was.
        output.setSpan(
            marker,
            length,
            length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    private fun popMarkerStart(markClass: Class<*>, output: Spannable): Int? {
        val length = output.length
        output.getSpans(0, length, markClass).firstOrNull()?.also { marker ->
            val markerStart = output.getSpanStart(marker)

            output.removeSpan(marker)

            // A start equal to the current length means nothing was written between the tags, as
            // in "<nobr></nobr>", so no range is returned. The marker is removed either way.
            if (markerStart >= 0 && markerStart != length) {
                return markerStart
            }
        }

        return null
    }
}
