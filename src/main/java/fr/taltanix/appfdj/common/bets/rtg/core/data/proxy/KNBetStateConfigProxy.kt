package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import com.soywiz.klock.DateTime as DrawDay
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetDrawConfig
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetStateEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

/**
 * Classe représentant la configuration d'un état de jeu
 */
data class KNBetStateConfigProxy(
    /** Nom de la configuration */
    val name: String = "",
    /** Etat du jeu */
    val state: KNBetStateEnum = KNBetStateEnum.CLO,
    /** Liste de la configuration des options de jeu */
    val multiples: List<KNBetMultipleConfigProxy> = listOf(),
    /** Configuration associé au tirage */
    val drawConfiguration: KNBetDrawConfig = KNBetDrawConfig(),
    /** Marqueur indiquant si l'abonnement est possible */
    val subscriptionEnabled: Boolean = false,
    /** Jour du prochain tirage */
    val nextDrawDay: DrawDay? = null,
    /** Prochains tirages annoncés */
    val nextDraws: List<KNDrawAnnounceProxy>? = null,
) {

    /**
     * Récupère les types de nombres existants dans les options de mise
     *
     * @return Liste des types de nombres existants dans les options de mise
     */
    fun getMultiplesCount(): List<KNCount> {
        // Gives one KNCount per multiple, built from its numbers and specials, in the same order
        // as multiples. Duplicates are kept, not merged, so two options with identical counts
        // yield two equal entries. An empty multiples list yields an empty list.
        return multiples.map { KNCount(it.numbers, it.specials) }
    }
}
