/*
 * Holds six non-null strings: title, mention, link, collected, separator and total; none is parsed
 * here.
 */
package app.summary

data class GamificationModel(val title: String,
                             val mention: String,
                             val link: String,
                             val collected: String,
                             val separator: String,
                             val total: String)
