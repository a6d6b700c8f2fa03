/*
 * Turns a Bet, plus the screen's grid favorites, game type and data-matrix key, into the full
 * detail screen model. Each section is delegated to its own injected mapper, and every sub-mapper
 * receives the same bet. The stake is formatted as currency and wrapped as plain dynamic text
 * rather than a resource. The two card buttons come from the same button mapper and differ only in
 * the icon and string resources passed to it.
 */
package app.ralsavia.detail2

import app.bet.mapper.BetDrawLayerMapper
import app.bet.mapper.BetGridMapper
import app.bet.mapper.JokerPlusMapper
import app.util5.formatCurrency
import ralsavia.RalsaViaDetailUIModel
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import app.resources.IconResources
import app.resources.StringResources
import app.banner.TextUIModel

/**
 * Holds no state of its own beyond the injected mappers, so each map call depends only on its
 * arguments and what those mappers return. The grid favorites list goes only to the grid section
 * builder, alongside the bet. The bet's own game type is never read here.
 */
internal class RalsaViaDetailMapper(
    private val ralsaViaDetailCardButtonModelMapper: RalsaViaDetailCardButtonModelMapper,
    private val betDetailGridsModelMapper: BetGridMapper,
    private val betDetailCodesModelMapper: BetDrawLayerMapper,
    private val betDetailJokerPlusModelMapper: JokerPlusMapper,
    private val ralsaViaDetailLegalModelMapper: RalsaViaDetailLegalModelMapper,
    private val ralsaViaSelectionMapper: RalsaViaSelectionMapper,
) {
    /**
     * gameType comes from the parameter rather than from the bet, and it feeds both the model and
     * the footer. datamatrixKey is shown without changes. A null layer result becomes an empty
     * list. Joker Plus is built with no winnings.
     */
    fun map(
        bet: Bet,
        gridFavorites: List<Boolean>,
        gameType: RenroVan,
        datamatrixKey: String,
    ) = RalsaViaDetailUIModel(
        datamatrixKey = datamatrixKey,
        totalBet = TextUIModel.DynamicString(bet.stake.formatCurrency()),
        gameType = gameType,

        salesPoint = ralsaViaDetailCardButtonModelMapper.createButtonModel(
            leftIcon = IconResources.PRIMARY_BUTTON_ICON,
            title = StringResources.PRIMARY_BUTTON_TITLE,
            description = StringResources.PRIMARY_BUTTON_DESCRIPTION
        ),
        scanReceipt = ralsaViaDetailCardButtonModelMapper.createButtonModel(
            leftIcon = IconResources.SECONDARY_BUTTON_ICON,
            title = StringResources.SECONDARY_BUTTON_TITLE,
            description = StringResources.SECONDARY_BUTTON_DESCRIPTION
        ),
        grids = betDetailGridsModelMapper.buildGridsSection(bet, gridFavorites),
        codes = betDetailCodesModelMapper.buildLayers(bet).orEmpty(),
        jokerPlus = betDetailJokerPlusModelMapper.toJokerPlusModel(
            bet = bet,
            jokerPlusWinnings = emptyList(),
        ),

        footer = ralsaViaDetailLegalModelMapper.createLegalModel(gameType),
        selectionDetails = ralsaViaSelectionMapper.createSelectionDetail(bet),
    )
}
