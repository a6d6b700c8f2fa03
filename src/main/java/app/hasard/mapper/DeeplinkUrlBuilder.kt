package app.hasard.mapper

import app.bet.convert.RenroVanMapper
import app.util.UriContentDecoder
import banner2.GameType

class DeeplinkUrlBuilder(
    private val getDeeplinkUseCase: UriContentDecoder
) {
    /**
     * Builds a deeplink URL for a game
     *
     * @param gameType Type of game to build deeplink for
     * @param bingoId Optional bingo ID (used only for BINGO)
     * @return The deeplink URL
     */
    fun buildPlayUrl(
        gameType: GameType,
        gameCode: String,
        offerCode: String,
        provider: String,
        bingoId: String? = null
    ): String {
        val urlGameType = RenroVanMapper.urlName(gameType)

        val queryParams = when (gameType) {
            GameType.BINGO -> {
                bingoId?.takeIf { it.isNotEmpty() }?.let { "?bingoID=$it" } ?: ""
            }
            GameType.ILLIKO -> {
                "?provider=$provider&offerCode=$offerCode&gameCode=$gameCode"
            }
            else -> ""
        }

        val deeplink = "play-$urlGameType$queryParams"
        return getDeeplinkUseCase.decodeContent(deeplink)
    }

    /**
     * Builds a deeplink URL for a game sheet
     *
     * @param gameCode The game code
     * @param offerCode The offer code
     * @param provider The provider
     * @return The deeplink URL
     */
    fun buildDalderelUrl(
        gameCode: String,
        offerCode: String,
        provider: String
    ): String {
        val queryParams = "?provider=$provider&offerCode=$offerCode&gameCode=$gameCode"
        val deeplink = "dalderel$queryParams"
        return getDeeplinkUseCase.decodeContent(deeplink)
    }
}
