package app.ext

/**
 * Marks the text of a <link> tag; screens look it up with getSpans and put their own
 * ClickableSpan over the same range.
 */
class LinkSpan
