/*
 * Builds the confirmation model for a validated bet, for the one game type given at construction.
 * getCaldaRio reads the bet and optional cross-sell from the wrapper, and the mentions from the
 * game. It fills each section through a private helper, and a section that does not apply comes
 * out null. The greetings and rejected-grids factories and the subscription worker are resolved
 * from DI with the game type as their argument. The mission sections come from getMatchingDates,
 * which compares the bet's draw days with the catalog's mission dates.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.amountPerDraw
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioAction
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrZero
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemModelProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyMentionModel

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

import com.soywiz.klock.DateTime

class KNCaldaRioModelFactory(
    override val di: DI,
    private val gameType: KNGameTypeEnum
) : KNCaldaRioModelFactoryProtocol, DIAware {

    /**
     * Kodein property delegates resolve on first access, so these helpers are looked up only when
     * a section needs them.
     */
    private val caldaRioGreetingsModelFactory: KNCaldaRioGreetingsModelFactoryProtocol by instance(
        arg = KNCaldaRioGreetingsModelFactory.KNArgs(gameType)
    )
    private val caldaRioRejectedGridsModelFactory: KNCaldaRioRejectedGridsModelFactoryProtocol by instance(
        arg = KNCaldaRioRejectedGridsModelFactory.KNArgs(gameType)
    )
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    private val dateHelper: KNDateHelperProtocol by instance()
    /**
     * Resolved with the game type as its argument, so the binding is chosen per game type.
     */
    private val subscriptionWorker: KNBetSubscriptionWorkerProtocol by instance(arg = gameType)

    //region KNCaldaRioModelFactoryProtocol
    override fun getCaldaRio(
        betWrapper: KNCaldaRioProxyWrapper,
        game: KNGameProxy
    ): KNCaldaRioModelProtocol {
        val bet = betWrapper.bet
        // catalogWorker.get() is called once for each mission. A mission section is built only
        // when at least one draw day matches; an empty match turns into null, so the section is
        // absent. The history label, the replay text and the subscription label are fixed French
        // strings.
        return KNCaldaRioModel(
            gameType = gameType,
            _caldaRioGreetings = getCaldaRioGreetings(bet),
            _caldaRioInfoMention = getCaldaRioInfoMention(bet),
            _caldaRioWarningMention = getCaldaRioWarningMention(bet),
            _caldaRioRejectedGrids = getCaldaRioRejectedGrids(bet),
            _caldaRioMissionPatrimoine = getMatchingDates(bet, catalogWorker.get().games.missionPatrimoine)
                .takeIf { it.isNotEmpty() }
                ?.let { KNCaldaRioMissionPatrimoineModel(di, gameType, bet, it) },
            _caldaRioMissionNature = getMatchingDates(bet, catalogWorker.get().games.missionNature)
                .takeIf { it.isNotEmpty() }
                ?.let { KNCaldaRioMissionNatureModel(di, gameType, bet, it) },
            _caldaRioJalvaRel = getCaldaRioJalvaRel(bet),
            _caldaRioBetHistory = KNValidationLabelModel(
                validationLabelValue = "Voir mes prises de jeu",
                validationLabelAction = KNCaldaRioAction.KNRouting.KNBetHistory
            ),
            _caldaRioPlay = "Rejouer",
            _caldaRioCrossSell = betWrapper.crossSell?.let { getCaldaRioCrossSell(it) },
            _caldaRioMention = game.mentions.orEmpty()
        )
    }
    //endregion

    private fun getCaldaRioGreetings(bet: KNBetProxy): KNCaldaRioGreetingsModelProtocol =
        KNCaldaRioGreetingsModel(
            _caldaRioGreetingsValidationLabel = caldaRioGreetingsModelFactory.caldaRioGreetingsValidationLabel,
            _caldaRioGreetingsFirstDrawDate = caldaRioGreetingsModelFactory.getCaldaRioGreetingsFirstDrawDate(bet)
        )

    /**
     * Only a jalvaRel bet gets an info mention: its stake is debited ahead of each draw.
     */
    private fun getCaldaRioInfoMention(bet: KNBetProxy): String? =
        if (bet.jalvaRel) "Votre mise de ${bet.amountPerDraw.toStringOrZero()} par tirage sera débitée 6 jours à l'avance." else null

    /**
     * The warning appears only for KENO, when a draw of the subscription could not be played.
     */
    private fun getCaldaRioWarningMention(bet: KNBetProxy): String? =
        if (bet.rejectedDraws && gameType == KNGameTypeEnum.KENO) {
            "Le dernier tirage de votre abonnement n'a pas pu être joué car celui-ci n'était plus disponible. Le montant de votre mise a été adapté en conséquence lors de la validation de votre prise de jeu. Nous vous prions de nous excuser pour la gêne occasionnée."
        } else {
            null
        }

    /**
     * No section when every grid was validated.
     */
    private fun getCaldaRioRejectedGrids(bet: KNBetProxy): KNCaldaRioRejectedGridsModelProtocol? {
        if (bet.rejectedGrids.isEmpty()) return null
        // The title, mention and explanation depend only on the game type through the helper
        // factory; only the items are read from the bet.
        return KNCaldaRioRejectedGridsModel(
            _caldaRioRejectedGridsTitle = caldaRioRejectedGridsModelFactory.caldaRioRejectedGridsTitle,
            _caldaRioRejectedGridsMention = caldaRioRejectedGridsModelFactory.caldaRioRejectedGridsMention,
            _caldaRioRejectedGridsItems = caldaRioRejectedGridsModelFactory.getCaldaRioRejectedGridsItems(bet),
            _caldaRioRejectedGridsExplanation = caldaRioRejectedGridsModelFactory.caldaRioRejectedGridsExplanation
        )
    }

    /**
     * Same jalvaRel flag as the info mention, so the subscription link and the debit notice show
     * together or not at all.
     */
    private fun getCaldaRioJalvaRel(bet: KNBetProxy): KNValidationLabelModelProtocol? =
        if (bet.jalvaRel) {
            KNValidationLabelModel(
                validationLabelValue = "Gérer mon abonnement",
                validationLabelAction = KNCaldaRioAction.KNRouting.KNJalvaRelHistory
            )
        } else {
            null
        }

    /**
     * Banners and carousels get their confirmation models, with confirmation routes, and legal
     * notices their lobby model. Other items are dropped.
     */
    private fun getCaldaRioCrossSell(crossSell: List<KNDrupalItemProxy>): List<KNLobbyItemModelProtocol> =
        crossSell.mapNotNull { item ->
            when (item) {
                is KNDrupalItemProxy.KNDrupalCarouselProxy -> KNCaldaRioCarouselModel(di, item)
                is KNDrupalItemProxy.KNDrupalClassicBannerProxy -> KNCaldaRioBannerModel(di, item)
                is KNDrupalItemProxy.KNDrupalMentionsProxy -> KNLobbyMentionModel(item)
                else -> null
            }
        }

    /**
     * The bet's draw dates that are also mission dates, formatted for display and in draw order.
     * A bet without both its first and last draw dates, or without draw days, is matched on its
     * first draw date alone.
     */
    private fun getMatchingDates(bet: KNBetProxy, missionDates: List<String>): List<String> {
        // An empty mission list stops here, before any date parsing or draw prediction.
        if (missionDates.isEmpty()) return emptyList()
        // Mission dates that fail to parse are dropped. The rest become day strings, so a draw in
        // the evening matches a mission stored at midnight on the same day.
        val missionDays = missionDates
            .mapNotNull { dateHelper.toDateTime(it) }
            .map { dateHelper.formatDate(date = it, formatOut = DAY_FORMAT) }
            .toSet()
        // Prefers the typed date and falls back to parsing the string form; if neither gives a
        // date, the list is empty and nothing can match.
        val firstDrawDate = listOfNotNull(bet.draws.firstDrawDateV2 ?: dateHelper.toDateTime(bet.draws.firstDrawDate))
        // Prediction needs both typed bounds of the draw period; with either one missing, only the
        // first draw is checked.
        val drawDates: List<DateTime> = if (bet.draws.firstDrawDateV2 != null && bet.draws.lastDrawDateV2 != null) {
            // An empty prediction falls back to the first draw date, so a bet whose schedule
            // yields no draws is still checked on that day.
            subscriptionWorker.predictDraws(bet.draws, bet.subscription).ifEmpty { firstDrawDate }
        } else {
            firstDrawDate
        }
        // Sorting happens on the DateTime values, before formatting, so labels come out in draw
        // order. distinct runs after formatting, so two draws on the same matching day give a
        // single "d MMMM" label.
        return drawDates
            .sorted()
            .filter { dateHelper.formatDate(date = it, formatOut = DAY_FORMAT) in missionDays }
            .map { dateHelper.formatDate(date = it, formatOut = "d MMMM") }
            .distinct()
    }

    /**
     * Carries the game type as one value, with data-class equality on that game type.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum
    )

    private companion object {
        /**
         * Used on both sides of the comparison, so mission days and draw days must share this one
         * key format for any match to happen.
         */
        const val DAY_FORMAT = "yyyy-MM-dd"
    }
}
