package textlayout

import android.text.Layout

/**
 * Whether the text of [line] runs right to left, judged from the first character of the line.
 */
fun Layout.isRtl(line: Int): Boolean = isRtlCharAt(getLineStart(line))
