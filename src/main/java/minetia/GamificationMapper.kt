/*
 * Builds the gamification UI model from the title, the mention and the collected block. The
 * block's link, collected count, separator and total are copied field by field.
 */
package minetia

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaGamificationModelProtocol
import app.summary.GamificationModel

fun KNMineTiaGamificationModelProtocol.toGamificationModel(): GamificationModel {
    val collected = mineTiaGamificationCollected
    return GamificationModel(
        title = mineTiaGamificationTitle,
        mention = mineTiaGamificationMention,
        link = collected.betGamificationCollectableLink,
        collected = collected.betGamificationCollectableCollectedItems,
        separator = collected.betGamificationCollectableSeparator,
        total = collected.betGamificationCollectableTotalItems,
    )
}
