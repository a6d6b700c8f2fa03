/*
 * Builds the duration section of bet creation for one game type, from the duration and period
 * masks and the bet preference passed in. It supplies a title label chosen by game type, an
 * optional explanation, one selector entry per duration mask and an optional warning. The selector
 * and the warning read the game config from the injected helper on every access, so nothing is
 * cached between reads.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetConfigHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.catalog.proxy.isEnabled
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Implémentation classique de [KNBetDurationsModelProtocol].
 */
class KNBetDurationsModel(override val di: DI,
                          val gameType: KNGameTypeEnum,
                          private val periodMasks: List<KNMaskProxy>,
                          private val durationMasks: List<KNMaskProxy>,
                          private val betPreference: KNBetPreferenceEnum)
    : KNBetDurationsModelProtocol,
    DIAware {

    /**
     * Resolved lazily through Kodein on first access, so the DI container must bind this protocol
     * before any getter that uses it runs.
     */
    private val configHelper: KNBetConfigHelperProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()

    /**
     * AMIGO gets no explanation, and every other game type gets ABO_DURATION.
     */
    override val betDurationsExplanation
        get() = if (gameType != KNGameTypeEnum.AMIGO) KNBetExplanationEnum.ABO_DURATION else null

    override val betDurationsSelector: List<KNBetDurationModelProtocol>
        get() {
            val config = configHelper.getGameConfig(gameType)
            // Each entry receives its position and the config's duration cap, and the list keeps
            // the order of durationMasks.
            return durationMasks.mapIndexed { index, maskProxy ->
                KNBetDurationModel(gameType, config.maxDurations, index, maskProxy)
            }
        }

    override val betDurationsTitle: KNLabelModelProtocol
        get() {
            // Game types not listed here fall through to an empty key, and AMIGO has a key but an
            // empty suggestion.
            val key = when (gameType) {
                KNGameTypeEnum.LOTO, KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.EURODREAMS, KNGameTypeEnum.KENO -> "Abonnement"
                KNGameTypeEnum.AMIGO -> "Nombre de tirages"
                else -> ""
            }
            val suggestion = when (gameType) {
                KNGameTypeEnum.LOTO, KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.EURODREAMS -> "(en semaines)"
                KNGameTypeEnum.KENO -> "(en jours)"
                else -> ""
            }
            return KNLabelModel(key, suggestion)
        }

    override val betDurationsWarning: String?
        get() {
            // The ABO+ check applies only to online bets on these three games, and its early
            // return hides the mask warning below.
            if (betPreference == KNBetPreferenceEnum.ONLINE && gameType in listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.EURODREAMS, KNGameTypeEnum.EUROMILLIONS)) {
                val serviceFeature = catalogWorker.get().bet.feature.jalvaRel
                if (!serviceFeature.isEnabled(gameType)) {
                    return "La souscription au service ABO+ n'est actuellement pas disponible pour ce jeu."
                }
            }

            val config = configHelper.getGameConfig(gameType)
            val enabledDurationMasks = durationMasks.filterNot { it.disabled }
            // For example, with maxDurations 4, three enabled masks and no disabled period mask,
            // the message is returned. If any period mask is disabled, the result is null.
            if (enabledDurationMasks.size < config.maxDurations) {
                if (periodMasks.none { it.disabled }) {
                    return "L’abonnement ou une partie de l’abonnement est temporairement indisponible."
                }
            }
            return null
        }
}
