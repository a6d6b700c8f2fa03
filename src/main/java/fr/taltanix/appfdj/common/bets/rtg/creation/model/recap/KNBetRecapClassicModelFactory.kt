/*
 * Builds the raffle and My Million code recaps for a classic bet, each only for some game types.
 * Both methods first check the inherited gameType. A matching method packs that game type, a code
 * type, the prepared bet, the draw announces and the bet config into KNArgs. It then resolves a
 * codes model factory from the DI container with those args and copies the factory's game type,
 * code type, mention and explanation into a KNBetRecapCodesModel.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Factory creating the recap codes models of a classic bet.
 */
internal class KNBetRecapClassicModelFactory constructor(
    di: DI,
    bet: KNBetPreparationProxy,
    announces: List<KNDrawAnnounceProxy>?,
    betConfig: KNBetStateConfigProxy,
) : KNAbstractBetRecapModelFactory(
    di,
    bet,
    announces,
    betConfig,
) {

    override fun getBetRecapRaffleCodes(): KNBetRecapCodesModelProtocol? {
        // Raffle codes apply to EUROMILLIONS and to Loto-universe games; every other game returns
        // null without touching the DI container.
        return if (gameType == KNGameTypeEnum.EUROMILLIONS || gameType.isLotoUniverse()) {
            val argsCodes = KNBetRecapClassicCodesModelFactory.KNArgs(
                gameType,
                KNCodeTypeEnum.RAFFLE,
                bet.bet,
                announces,
                betConfig,
            )

            // As a Kodein delegate, the factory is resolved with argsCodes on first access, which
            // is the isNotEmpty check just below.
            val codesModelFactory: KNBetRecapClassicCodesModelFactoryProtocol by di.instance(
                arg = argsCodes,
            )

            // An empty mention means there are no raffle codes to show, so the method returns null
            // rather than a model with a blank mention.
            if (codesModelFactory.betCodesMention.isNotEmpty()) {
                KNBetRecapCodesModel(
                    codesModelFactory.betCodesGameType,
                    codesModelFactory.betCodesType,
                    codesModelFactory.betCodesMention,
                    codesModelFactory.betCodesExplanation,
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Only EUROMILLIONS has My Million codes. Unlike the raffle method, there is no empty-mention
     * check, so a model is returned even when the mention is empty.
     */
    override fun getBetRecapMyMillionCodes(): KNBetRecapCodesModelProtocol? {
        return if (gameType == KNGameTypeEnum.EUROMILLIONS) {
            val argsCodes = KNBetRecapClassicCodesModelFactory.KNArgs(
                gameType,
                KNCodeTypeEnum.MY_MILLION,
                bet.bet,
                announces,
                betConfig,
            )

            val codesModelFactory: KNBetRecapClassicCodesModelFactoryProtocol by di.instance(
                arg = argsCodes,
            )

            KNBetRecapCodesModel(
                codesModelFactory.betCodesGameType,
                codesModelFactory.betCodesType,
                codesModelFactory.betCodesMention,
                codesModelFactory.betCodesExplanation,
            )
        } else {
            null
        }
    }
}
