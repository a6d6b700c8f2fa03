/*
 * Derives a player's promotion state from remote status text and triggers. Activation need is
 * checked before validation, so a VALIDATED player with a WAITING CODEPROMO trigger still resolves
 * to TO_BE_ACTIVATED. Anything neither pending nor validated is IN_PROGRESS.
 */
package app.promo.state

import fr.taltanix.tech.api.melriria.mypromotions.model.CriteriaRemote
import fr.taltanix.tech.api.melriria.mypromotions.model.PlayerRemote
import mission.criteria.PlayerPromoState

/**
 * Promo state resolver for the MyPromotions module.
 */
class PromoStateResolver {
    private fun hasPendingCodePromo(triggers: List<CriteriaRemote>): Boolean =
        triggers.any { trigger ->
            trigger.dataType == "CODEPROMO" &&
                trigger.status == "WAITING"
        }

    private fun isValidated(player: PlayerRemote) = player.status == "VALIDATED"

    private fun needsActivation(player: PlayerRemote) =
        player.status == "WAITING_USER_ACTIVATION" ||
            hasPendingCodePromo(player.triggers)

    fun resolveState(player: PlayerRemote) = when {
        needsActivation(player) -> PlayerPromoState.TO_BE_ACTIVATED
        isValidated(player) -> PlayerPromoState.TERMINATED
        else -> PlayerPromoState.IN_PROGRESS
    }
}
