/*
 * Builds the game sheet model for a KNDaldeRelProxy. getDaldeRelModel takes the game from
 * proxy.game.game, runs one getter per field and passes the results by position into
 * KNDaldeRelModel. Most getters read a single game property, and several turn an empty string into
 * null so that empty and missing look the same. A few getters ask the games config worker for the
 * game type, and one asks the catalog worker for the big-spin config. The getters share no mutable
 * state, so their order does not matter.
 */
package fr.taltanix.appfdj.common.games.sheet.model

import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.model.common.KNLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNLabelRuleModel
import fr.taltanix.appfdj.common.core.model.common.KNLabelRuleModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNMediaModel
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.games.sheet.data.proxy.KNDaldeRelProxy
import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelAction
import fr.taltanix.appfdj.common.models.core.KNGameStickerModel
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDaldeRelModelFactory(override val di: DI): KNDaldeRelModelFactoryProtocol, DIAware {

    //region - private properties

    private val catalogWorker : KNCatalogWorkerProtocol by instance()
    /**
     * Kodein resolves both workers lazily through `by instance()`, so a missing binding fails on
     * first use rather than at construction.
     */
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()

    //endregion

    //region - methods

    fun getDaldeRelBanner(game: KNGameProxy): String
    {
        return game.bannerUri
    }

    fun getDaldeRelBet(game: KNGameProxy): KNLabelModelProtocol?
    {
        // The type lookup runs even when bet is null. The result is null when bet is null or
        // empty, or when the game type is RTG; otherwise it is a "Mise" label.
        val gameType = gamesConfigWorker.getGameTypeByCodes(game.gameCode, game.offerCode)
        return game.bet?.
            let { if (gameType.isRTG || (it.isEmpty())) { null } else { it } }?.
            let{ KNLabelModel("Mise", it) }
    }

    fun getDaldeRelCategoryLogo(game: KNGameProxy): String
    {
        return game.categoryLogoUri
    }

    fun getDaldeRelDescriptionContent(game: KNGameProxy): String
    {
        return game.descriptionContent
    }

    fun getDaldeRelDescriptionTitle(game: KNGameProxy): String
    {
        return game.descriptionTitle
    }

    fun getDaldeRelGameCategory(game: KNGameProxy): KNGameCategoryTypeEnum?
    {
        return game.gameCategory
    }

    fun getDaldeRelGameLogo(game: KNGameProxy): String?
    {
        // An empty logo URI is reported as null, the same as a missing one.
        return game.logoUri?.let { if (it.isEmpty()) { null } else { it } }
    }

    fun getDaldeRelInfoCard(game: KNGameProxy): List<KNDaldeRelInfoCardProtocol>
    {
        // A collection game gets exactly three cards in fixed order: scan, collections (its URI
        // resolved from game code, offer code and provider) and transaction history. Every other
        // game gets an empty list.
        if (game.collection) {
            return listOf(
                KNDaldeRelInfoCard(
                    KNDaldeRelInfoCardType.SCAN,
                    "Scan",
                    "Collectez vos symboles grâce au QR code présent en bas de votre ticket",
                    KNDaldeRelAction.KNRouting.KNScan),
                KNDaldeRelInfoCard(
                    KNDaldeRelInfoCardType.COLLECTION,
                    "Mes collections",
                    "Accédez à l'ensemble de vos collections et consultez votre progression",
                    KNDaldeRelAction.KNRouting.KNCollection(
                        gamesConfigWorker.getIllikoCollectionUri(
                            game.gameCode, game.offerCode, game.provider))
                ),
                KNDaldeRelInfoCard(
                    KNDaldeRelInfoCardType.TRANSACTION_HISTORY,
                    "Mon historique de symboles",
                    "Accédez à l'historique de vos mouvements de symboles",
                    KNDaldeRelAction.KNRouting.KNTransactionHistory(
                        game.falconName, game.provider,
                        game.gameCode, game.offerCode)))
        } else {
            return emptyList()
        }
    }

    fun getDaldeRelMentions(game: KNGameProxy): String?
    {
        return game.mentions
    }

    fun getDaldeRelName(game: KNGameProxy): String
    {
        return game.name
    }

    fun getDaldeRelPlay(daldeRel: KNDaldeRelProxy): KNDaldeRelPlaySummaryModel
    {
        // The summary wraps the whole proxy, not just the game, because it reads the launcher type
        // and routes play with the proxy.
        return KNDaldeRelPlaySummaryModel(di, daldeRel)
    }

    fun getDaldeRelPlayers(game: KNGameProxy): KNLabelModelProtocol?
    {
        return game.players?.let { if (it.isEmpty()) { null } else { it } }?.let{ KNLabelModel("Joueurs", it ) }
    }

    fun getDaldeRelPrize(game: KNGameProxy): KNLabelModelProtocol?
    {
        val gameType = gamesConfigWorker.getGameTypeByCodes(game.gameCode, game.offerCode)
        // The isRDC check comes first, so such games always get a label from the prize proxy's
        // prefix and suffix, whatever their type or prize. A missing part becomes an empty string;
        // for example, prefix null and suffix "x" give KNLabelModel("", "x"). Other games follow
        // the bet rule under "Gain max".
        if (gamesConfigWorker.isRDC(game.gameCode)) {
            return KNLabelModel(game.prizeProxy.amountPrefix ?: "",
                game.prizeProxy.amountSuffix ?: "")
        }
        return game.prize?.
            let { if (gameType.isRTG || (it.isEmpty())) { null } else { it } }?.
            let{ KNLabelModel("Gain max", it) }
    }

    fun getDaldeRelRetailRules(game: KNGameProxy): KNLabelRuleModelProtocol?
    {
        // A term is kept only with a non-empty URI and a non-null, non-empty title. That filter is
        // what lets the `!!` on the title pass.
        return game.retailTerm?.
            let {  term -> if ((term.uri.isNotEmpty()) && (!term.title.isNullOrEmpty())) { term } else { null } }?.
            let { KNLabelRuleModel(it.title!!, false, it.uri) }
    }

    /**
     * Get game sheet rules content
     * @return The game content rules.
     */
    fun getDaldeRelRulesContent(game: KNGameProxy): String?
    {
        // Content is kept only for BINGO game types, and an empty string becomes null. Because of
        // `?.`, the type lookup is skipped when rulesContent is null.
        return game.rulesContent?.
            takeIf { gamesConfigWorker.getGameTypeByCodes(game.gameCode, game.offerCode) == KNGameTypeEnum.BINGO }?.
            let { if (it.isEmpty()) { null } else { it } }
    }

    /**
     * Get game sheet rules title
     * @return The game rules title.
     */
    fun getDaldeRelRulesTitle(game: KNGameProxy): String?
    {
        // Follows the same BINGO-only, empty-to-null rule as the rules content.
        return game.rulesTitle?.
            takeIf { gamesConfigWorker.getGameTypeByCodes(game.gameCode, game.offerCode) == KNGameTypeEnum.BINGO }?.
            let { if (it.isEmpty()) { null } else { it } }

    }

    fun getDaldeRelSlider(game: KNGameProxy): List<KNMediaModel>
    {
        // Each slide becomes a KNMediaModel in the same order, and an empty list stays empty.
        return game.slides.map { KNMediaModel(it) }
    }

    fun getDaldeRelSticker(game: KNGameProxy): KNGameStickerModel?
    {
        return game.sticker?.let { KNGameStickerModel(it) }
    }

    fun getDaldeRelSubname(game: KNGameProxy): String
    {
        return game.subname
    }

    fun getDaldeRelVideoReplay(game: KNGameProxy): KNDaldeRelVideoReplayProtocol? =
        catalogWorker.get().games.illiko.bigSpinConfig.let {
            if ((it.properties.gameCode == game.gameCode) && (it.properties.offerCode == game.offerCode)) {
                KNDaldeRelVideoReplay(it.replayVideo)
            } else {
                null
            }
        }

    /**
     * Get game sheet web rules
     * @return The game web rules.
     */
    fun getDaldeRelWebRules(game: KNGameProxy): KNLabelRuleModelProtocol?
    {
        // Follows the same URI and title filter as the retail rules.
        return game.webTerm?.
            let{ term -> if ((term.uri.isNotEmpty()) && (!term.title.isNullOrEmpty())) { term } else { null } }?.
            let { KNLabelRuleModel(it.title!!, false, it.uri) }
    }

    //endregion

    //region - KNDaldeRelModelFactoryProtocol

    override fun getDaldeRelModel(proxy: KNDaldeRelProxy): KNDaldeRelModelProtocol {
        val game = proxy.game.game
        // The arguments are positional, so swapping two of the same type, such as the description
        // title and content, would still compile but fill the wrong fields.
        return KNDaldeRelModel(proxy,
            getDaldeRelGameCategory(game),
            getDaldeRelCategoryLogo(game),
            getDaldeRelGameLogo(game),
            getDaldeRelBanner(game),
            getDaldeRelSticker(game),
            getDaldeRelName(game),
            getDaldeRelSubname(game),
            getDaldeRelBet(game),
            getDaldeRelPrize(game),
            getDaldeRelPlayers(game),
            getDaldeRelRulesTitle(game),
            getDaldeRelRulesContent(game),
            getDaldeRelDescriptionTitle(game),
            getDaldeRelDescriptionContent(game),
            getDaldeRelSlider(game),
            getDaldeRelWebRules(game),
            getDaldeRelRetailRules(game),
            getDaldeRelPlay(proxy),
            getDaldeRelMentions(game),
            getDaldeRelVideoReplay(game),
            getDaldeRelInfoCard(game))
    }

    //endregion
}
