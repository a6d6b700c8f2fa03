/*
 * Turns a bet's gamification counts and its collectable item names into a progress title, a
 * sentence about points and a collected-items model.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.illiko.data.proxy.KNBetGamificationProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGamificationItemsProxy
import fr.taltanix.appfdj.common.core.utils.pluralize

class KNMineTiaGamificationModel(
    private val gamification: KNBetGamificationProxy,
    private val items: KNGamificationItemsProxy
) : KNMineTiaGamificationModelProtocol {

    override val mineTiaGamificationTitle: String get() = "Votre progression"
    override val mineTiaGamificationMention: String
        get() {
            // Points still missing; zero means the goal is reached, and the sentence then switches
            // to what was obtained.
            val remainingPoints = gamification.totalPoints - gamification.collectedPoints
            return if (remainingPoints == 0) {
                // A total of 5 with 5 collected gives "Vous avez obtenu 5" plus the pluralized
                // item name, while 4 collected says 1 remains and uses the singular name.
                val points = gamification.collectedPoints
                "Vous avez obtenu $points ${
                    items.collectableItemName.pluralize(
                        points > 1
                    )
                }."
            } else {
                "Il vous reste $remainingPoints ${
                    items.collectableItemName.pluralize(
                        remainingPoints > 1
                    )
                } à collecter."
            }
        }

    override val mineTiaGamificationCollected: KNBetGamificationCollectableModel
        get() = KNBetGamificationCollectableModel(
            gamification,
            items.collectedItemUri
        )
}
