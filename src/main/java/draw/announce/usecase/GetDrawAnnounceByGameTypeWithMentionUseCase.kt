/*
 * Resolves the draw announce for a game type and pairs it with a legal mention built from the game
 * catalog. execute chooses the announce first: EUROMILLIONS with a non-zero drawMask goes through
 * getEumlNextDrawAnnounce, and any other case takes the first matching entry of getLatestDraws.
 * When no announce is found, execute returns null. Otherwise the announce's primary amount and
 * isObteVik flag feed buildAnnounceModel, which looks up the game and its optional raffle game and
 * composes the legal text.
 */
package draw.announce.usecase

import app.betting.model.GameType
import app.catalog.GameReferenceAccessor
import app.draw.api.DrawRepository
import app.draw.jackpot.DrawAnnounceModel
import app.draw.jackpot.DrawAnnounceWithMentionModel
import app.draw.jackpot.Mention
import app.feature.SimpleFeatureUseCase
import draw.results.DrawResultRepository
import draw.type.mapping.toCatalogType
import draw.type.mapping.toGameType
import draw.type.mapping.toRaffleType
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import lottery.format.DrawMaskDecoder

class GetDrawAnnounceByGameTypeWithMentionUseCase(
    private val drawAnnounceRepository: DrawRepository,
    private val mentionRepository: GameReferenceAccessor,
    private val drawResultRepository: DrawResultRepository,
    private val isRaffleEdmsEnabledUseCase: SimpleFeatureUseCase,
) {
    /**
     * Scans up to 20 EUROMILLIONS results from page 0, sorted by ascending date, and returns the
     * earliest one whose day-of-week value is in the decoded mask. It falls back to the findDraw
     * result when the page is empty or no date matches.
     */
    private suspend fun getEumlNextDrawAnnounce(drawMask: Int): DrawAnnounceModel? {
        val nextEuromillionsAnnounce = drawAnnounceRepository.findDraw(
            gameType = MainDrawGameType.EUROMILLIONS,
            lastDrawDate = null,
        )
        return drawResultRepository.fetchPage(
            gameTypes = listOf(MainDrawGameType.EUROMILLIONS),
            page = 0,
            size = 20,
        )
            .takeIf { results ->
                results.isNotEmpty()
            }
            ?.map { result -> result.announce.drawAnnounceModel }
            ?.sortedBy { announce -> announce.date }
            ?.firstOrNull { announce ->
                announce.date?.dayOfWeek?.value in DrawMaskDecoder.decodeDrawMask(drawMask)
            }
            ?: nextEuromillionsAnnounce
    }

    private fun buildAnnounceModel(
        gameType: MainDrawGameType,
        jackpotAmount: Long?,
        isObteVik: Boolean,
    ): Mention? {
        val game = mentionRepository.findGame(gameType.toGameType())
            ?: return null
        val raffleGame = gameType.toRaffleType()?.let { raffleType -> mentionRepository.findGame(raffleType) }

        // Integer division truncates, so 250_000_000 gives 2, and a null amount counts as 0.
        val intAmount = jackpotAmount?.div(100_000_000)?.toInt() ?: 0

        val mentionText =
            if (gameType == MainDrawGameType.EUROMILLIONS) {
                // The jackpot branch keeps only tiers whose amountMin is non-null and at most
                // intAmount, then takes the highest. For example, with tiers 0, 1 and 3 and an
                // intAmount of 2, the tier at 1 wins. Null entries are dropped before maxByOrNull,
                // so the !! cannot fail.
                when {
                    isObteVik -> game.obteVikText
                    else -> game.jackpotAmount
                        .filter { jackpot -> jackpot.amountMin.let { amountMin -> amountMin != null && amountMin <= intAmount } }
                        .maxByOrNull { jackpot -> jackpot.amountMin!! }
                        ?.mention
                }
            } else {
                game.text
            } ?: game.text

        val text = buildString {
            append("${game.attachment} $mentionText")

            // The raffle line needs a raffle game in the catalog. For a game mapped to EURODREAMS,
            // it is added only while the feature is enabled.
            if ((isRaffleEdmsEnabledUseCase.isEnabled() || gameType.toCatalogType() != GameType.EURODREAMS) && raffleGame != null) {
                append("\n${raffleGame.attachment} ${raffleGame.text}")
            }
        }

        // index and mentionPrimary both carry the main game's attachment.
        return Mention(
            index = game.attachment,
            mentionPrimary = game.attachment,
            mentionSecondary = raffleGame?.attachment,
            legal = text,
        )
    }

    suspend fun execute(gameType: MainDrawGameType, drawMask: Int): DrawAnnounceWithMentionModel? {
        val nextDraw = when {
            // A drawMask of 0 skips the mask lookup, so EUROMILLIONS then uses the latest draws
            // like every other game.
            gameType == MainDrawGameType.EUROMILLIONS && drawMask != 0 ->
                getEumlNextDrawAnnounce(drawMask)

            else -> drawAnnounceRepository.getLatestDraws().firstOrNull { latestDraw ->
                latestDraw.gameType == gameType
            }
        } ?: return null

        return DrawAnnounceWithMentionModel(
            drawAnnounceModel = nextDraw,
            mention = buildAnnounceModel(
                gameType = gameType,
                jackpotAmount = nextDraw.primary.amount,
                isObteVik = nextDraw.primary.isObteVik,
            ),
        )
    }
}
