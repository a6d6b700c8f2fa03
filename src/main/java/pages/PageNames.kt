package pages

/**
 * The page name of a chapter path: the chapters joined by "/", e.g. ["jeux", "loto"] gives
 * "jeux/loto".
 */
fun buildPageName(chapters: Array<String>): String = chapters.joinToString(separator = "/")
