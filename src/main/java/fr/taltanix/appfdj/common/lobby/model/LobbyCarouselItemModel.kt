/*
 * Builds the markup line that announces the guaranteed My Million millionaires, making its words
 * agree in number with the winner count.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.data.common.proxy.KNGameAmountProxy
import fr.taltanix.appfdj.common.core.utils.pluralize

fun buildMyMillionAnnounceMention(prize: KNGameAmountProxy): String {
    // A null or non-numeric winner count counts as 0 and gives the singular; "2" gives the plural.
    val isPlural = (prize.nbWinner?.toIntOrNull() ?: 0) > 1
    return "<strong>+ ${prize.nbWinner?:""} ${"millionnaire".pluralize(isPlural)}</strong> " +
        "${"garanti".pluralize(isPlural)} " +
        "en France à " +
        "<strong>My Million</strong>"
}
