package app.analytics.format

/**
 * The chapters joined into one line, e.g. ["home", "news"] gives "home::news".
 */
fun Array<String>.toDebugString(): String = joinToString(separator = "::")
