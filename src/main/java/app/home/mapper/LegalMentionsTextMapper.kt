/*
 * Joins the lines with newlines into one text model. An empty list gives null rather than empty
 * text.
 */
package app.home.mapper

import app.banner.TextUIModel
import app.ext2.toTextColorValue

class LegalMentionsTextMapper {

    fun joinLegalMentions(legalMentions: List<String>): TextUIModel? {
        return legalMentions.takeIf(List<String>::isNotEmpty)
            ?.joinToString(separator = "\n")
            ?.toTextColorValue()
    }

}
