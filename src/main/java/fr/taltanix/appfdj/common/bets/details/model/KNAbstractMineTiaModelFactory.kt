/*
 * Assembles the bet-details screen model from a KNMineTiaProxy that carries the bet, game info,
 * draws and current page. mineTiaModel reads every section getter and packs the results into one
 * KNMineTiaModel. Subclasses can override the open getters to change or drop single sections. The
 * play summary and the profit come from factories resolved from the Kodein container with per-call
 * arguments. No value is cached, so each access to mineTiaModel recomputes all sections from the
 * proxy.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.data.proxy.KNMineTiaTypeEnum
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaPageEnum
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionsGroupModel
import fr.taltanix.appfdj.common.core.model.common.KNSectionsGroupModelProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

abstract class KNAbstractMineTiaModelFactory(override val di: DI,
                                                protected val gameType: KNGameTypeEnum,
                                                protected val proxy: KNMineTiaProxy): KNMineTiaModelChildFactoryProtocol, DIAware {
    // ----- PUBLIC ----- //

    open val mineTiaBetsInfoSummary: KNSectionsGroupModelProtocol? get() {
        val sections = mineTiaBetsInfoSections
        // An empty section list gives null rather than a group with no entries.
        return if (sections.isEmpty()) null else KNSectionsGroupModel("Détails de ma sélection", sections)
    }

    open val mineTiaGameCategory: KNGameCategoryTypeEnum? get() {
        return proxy.info.game.gameCategory
    }

    open val mineTiaMention: String get() {
        return "Cet écran est purement indicatif et ne peut servir de preuve de jeu. Conformément au règlement, seuls font foi les enregistrements effectués par le système informatique de Société Exemple."
    }

    override val mineTiaModel: KNMineTiaModelProtocol get() {
        // The type is ABO_PLUS when the bet's jalvaRel flag is set, otherwise CLASSIC. Every other
        // field is read fresh from its getter.
        return KNMineTiaModel(
            _mineTiaState = mineTiaState,
            _mineTiaGameCategory = mineTiaGameCategory,
            _mineTiaType = if (proxy.bet.jalvaRel) KNMineTiaTypeEnum.ABO_PLUS else KNMineTiaTypeEnum.CLASSIC,
            _mineTiaHeader = mineTiaHeader,
            _mineTiaProfit = mineTiaProfit,
            _mineTiaTitle = mineTiaTitle,
            _warningMention = warningMention,
            _mineTiaStatus = mineTiaStatus,
            _mineTiaDrawsSummary = mineTiaDrawsSummary,
            _mineTiaRejectedGrids = mineTiaRejectedGrids,
            _mineTiaGrids = mineTiaGrids,
            _mineTiaMyMillion = mineTiaMyMillion,
            _mineTiaRaffle = mineTiaRaffle,
            _mineTiaJokerPlus = mineTiaJokerPlus,
            _mineTiaGamification = mineTiaGamification,
            _mineTiaBingoProfitSummary = mineTiaBingoProfitSummary,
            _mineTiaRewatch = mineTiaRewatchGameSummary,
            _mineTiaBetsInfoSummary = mineTiaBetsInfoSummary,
            _mineTiaMention = mineTiaMention,
            _mineTiaPlay = mineTiaPlay)
    }

    open val mineTiaPlay: KNPlaySummaryModelProtocol? get() {
        // ===== Check ===== //
        if (proxy.page == KNMineTiaPageEnum.DETAILS_DEEP) return null
        // No play summary is offered on the deep details page, for Super Loto and Loto Noël, or
        // when the bet amount is zero or negative.
        if (gameType == KNGameTypeEnum.SUPER_LOTO || gameType == KNGameTypeEnum.LOTO_NOEL) return null
        if (proxy.bet.amount <= 0) return null
        // ===== Factory ===== //
        val bet = proxy.bet
        val game = proxy.info.game
        val args = KNMineTiaPlaySummaryModelFactory.KNArgs(gameType,
            bet,
            game)
        // Resolves the play-summary factory bound under the "CLASSIC" tag, passing the args, and
        // returns the model it builds.
        return di.direct.instance<KNMineTiaPlaySummaryModelFactory.KNArgs, KNMineTiaPlaySummaryModelFactoryProtocol>("CLASSIC", args).getMineTiaPlaySummaryModel()
    }

    open val mineTiaProfit: KNProfitModelProtocol? get() {
        // ===== Data ===== //
        val bet = proxy.bet
        // This is null when the proxy has no draws or no current draw. The profit factory then
        // receives a null draw.
        val draw = proxy.draws?.current?.draw
        val info = proxy.info
        // ===== Factory ===== //
        val args = KNMineTiaGlobalProfitModelFactory.KNArgs(bet,
            draw,
            info)
        return di.direct.instance<KNMineTiaGlobalProfitModelFactory.KNArgs, KNMineTiaProfitModelFactoryProtocol>(arg = args).mineTiaProfitModel
    }

    /**
     * Order matters here. A status that is both in progress and suspended yields IN_PROGRESS. A
     * status that is neither yields TERMINATED.
     */
    open val mineTiaState: KNMineTiaStateEnum get() = when {
        proxy.bet.status.inProgress -> KNMineTiaStateEnum.IN_PROGRESS
        proxy.bet.status.suspended  -> KNMineTiaStateEnum.SUSPENDED
        else                        -> KNMineTiaStateEnum.TERMINATED
    }

    open val mineTiaStatus: KNMineTiaStatusModelProtocol? get() {
        val status = KNMineTiaStatusModel(proxy.bet.status)
        // A status whose message is empty is dropped, so the screen gets null instead.
        return if (status.betStatusMessage.isEmpty()) null else status
    }
}
