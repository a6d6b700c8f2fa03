/*
 * Builds the recap content for a bet being prepared: a fixed title, the rule-acceptance model, the
 * total stake, and optional code blocks for two code types. The two code getters first check the
 * inherited gameType. Each then resolves a KNBetJalvaRelCodesModelFactoryProtocol from Kodein,
 * keyed by game type, code type and the underlying bet, and copies its game type, code type,
 * mention and explanation into a KNBetRecapCodesModel. When a block does not apply, its getter
 * returns null. The catalog worker is consulted only for the EURODREAMS raffle gate.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJalvaRelCodesModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJalvaRelCodesModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrZero
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import org.kodein.di.DI
import org.kodein.di.instance

internal class KNBetRecapJalvaRelModelFactory(
    di: DI,
    bet: KNBetPreparationProxy,
    announces: List<KNDrawAnnounceProxy>?,
    betConfig: KNBetStateConfigProxy
) : KNAbstractBetRecapModelFactory(di, bet, announces, betConfig) {

    /**
     * Resolved lazily through Kodein. It is read only by the EURODREAMS check in
     * getBetRecapRaffleCodes, so other games never touch it.
     */
    private val catalogWorker: KNCatalogWorkerProtocol by instance()

    override fun getBetRecapTitle(): String {
        return "Ma sélection ABO+"
    }

    override fun getBetRecapJalvaRelRule(): KNBetRecapJalvaRelRuleModelProtocol {
        // Kodein delegates resolve lazily, so the rule model is built when it is returned, from
        // the bet's current jalvaRelValid.
        val modelFactory: KNBetRecapJalvaRelRuleModelProtocol by di.instance(
            arg = KNBetRecapJalvaRelRuleModel.KNArgs(
                gameType = bet.gameType,
                jalvaRelValid = bet.bet.subscription.jalvaRelValid
            )
        )
        return modelFactory
    }

    override fun getBetRecapTotalBet(): KNBetTotalBetModelProtocol {
        // The stake amount is turned into text with toStringOrZero. The title and annotation are
        // fixed strings.
        return KNBetTotalBetModel(
            title = "Mise totale",
            amount = bet.bet.amount.toStringOrZero(),
            annotation = "(débit immédiat pour les prochains tirages)"
        )
    }

    override fun getBetRecapMyMillionCodes(): KNBetRecapCodesModelProtocol? {
        // Only EUROMILLIONS gets a My Million block, and every other game type yields null.
        if (gameType != KNGameTypeEnum.EUROMILLIONS) return null
        // The delegate resolves on its first property read below, so nothing is built for the
        // non-EUROMILLIONS path.
        val codesModelFactory: KNBetJalvaRelCodesModelFactoryProtocol by
            di.instance(arg = KNBetJalvaRelCodesModelFactory.KNArgs(
                gameType = gameType,
                codeType = KNCodeTypeEnum.MY_MILLION,
                bet = bet.bet
            ))
        // The mention is copied without an emptiness check, unlike the raffle block.
        return KNBetRecapCodesModel(
            gameType = codesModelFactory.betCodesGameType,
            codeType = codesModelFactory.betCodesType,
            _betCodesMention = codesModelFactory.betCodesMention,
            _betCodesExplanation = codesModelFactory.betCodesExplanation
        )
    }

    override fun getBetRecapRaffleCodes(): KNBetRecapCodesModelProtocol? {
        // Only EUROMILLIONS, any Loto-universe game, and EURODREAMS pass this check. For example,
        // a game type that is none of these returns null here before any DI lookup.
        if (gameType != KNGameTypeEnum.EUROMILLIONS && !gameType.isLotoUniverse && gameType != KNGameTypeEnum.EURODREAMS) return null
        // EURODREAMS also needs the catalog's isRaffleEnabled flag, which is read from
        // catalogWorker.get() on each call.
        if (gameType == KNGameTypeEnum.EURODREAMS && !catalogWorker.get().tmpFeaturesEdms.isRaffleEnabled) return null
        val codesModelFactory: KNBetJalvaRelCodesModelFactoryProtocol by
            di.instance(arg = KNBetJalvaRelCodesModelFactory.KNArgs(
                gameType = gameType,
                codeType = KNCodeTypeEnum.RAFFLE,
                bet = bet.bet
            ))
        // The mention is read once and reused for both the emptiness test and the model.
        val betCodesMention = codesModelFactory.betCodesMention
        return if (betCodesMention.isNotEmpty()) {
            KNBetRecapCodesModel(
                gameType = codesModelFactory.betCodesGameType,
                codeType = codesModelFactory.betCodesType,
                _betCodesMention = betCodesMention,
                _betCodesExplanation = codesModelFactory.betCodesExplanation
            )
        } else {
            // An empty mention yields no raffle block at all, rather than one with blank text.
            null
        }
    }
}
