package app.ralsavia.detail2

import app.bet.mapper.BetDrawLayerMapper
import app.bet.mapper.BetGridMapper
import app.bet.mapper.JokerPlusMapper
import app.util5.formatCurrency
import ralsavia.RalsaViaDetailUIModel
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import resources.BetStyleResources
import resources.IconResources
import resources.StringResources
import app.banner.TextUIModel

/**
 * Builds the whole detail screen by delegating each section to its own mapper. The primary and
 * secondary cards use fixed resources and never depend on the bet.
 */
class RalsaViaDetailMapper(
    private val ralsaViaDetailCardButtonModelMapper: RalsaViaDetailCardButtonModelMapper,
    private val betDetailGridsModelMapper: BetGridMapper,
    private val betDetailCodesModelMapper: BetDrawLayerMapper,
    private val betDetailJokerPlusModelMapper: JokerPlusMapper,
    private val ralsaViaDetailLegalModelMapper: RalsaViaDetailLegalModelMapper,
    private val ralsaViaSelectionMapper: RalsaViaSelectionMapper,
) {
    /**
     * gameType comes from the parameter rather than from the bet, and it feeds both the model and
     * the footer. datamatrixKey is shown as the draw code without changes. The EUML style applies
     * only to BetEuml, and any other bet gets DEFAULT. A null layer result becomes an empty list.
     * Joker Plus is built with no orientations.
     */
    fun map(
        bet: Bet,
        gridFavorites: List<Boolean>,
        gameType: RenroVan,
        datamatrixKey: String,
    ) = RalsaViaDetailUIModel(
        drawCode = datamatrixKey,
        totalBet = TextUIModel.DynamicString(formatCurrency(bet.stake)),
        gameType = gameType,

        primarySection = ralsaViaDetailCardButtonModelMapper.createButtonModel(
            leftIcon = IconResources.PRIMARY_BUTTON_ICON,
            title = StringResources.PRIMARY_BUTTON_TITLE,
            description = StringResources.PRIMARY_BUTTON_DESCRIPTION
        ),
        secondarySection = ralsaViaDetailCardButtonModelMapper.createButtonModel(
            leftIcon = IconResources.SECONDARY_BUTTON_ICON,
            title = StringResources.SECONDARY_BUTTON_TITLE,
            description = StringResources.SECONDARY_BUTTON_DESCRIPTION
        ),
        grids = betDetailGridsModelMapper.buildGridsSection(bet, gridFavorites),
        codes = betDetailCodesModelMapper.buildLayers(
            bet,
            showTitle = true,
            styleR = (if (bet is BetEuml) BetStyleResources.EUML else BetStyleResources.DEFAULT),
            backgroundR = BetStyleResources.GRID,
        ).orEmpty(),
        jokerPlus = betDetailJokerPlusModelMapper.toJokerPlusModel(
            bet = bet,
            orientations = emptyList(),
        ),

        footer = ralsaViaDetailLegalModelMapper.createLegalModel(gameType),
        selectionDetail = ralsaViaSelectionMapper.createSelectionDetail(bet),
    )
}
