/*
 * Builds the legal Mention for a draw game from catalog entries, with no draw lookup of its own:
 * the caller supplies the jackpot amount and the isObteVik flag. The text rules match the mention
 * builder used with draw announces, and this version also returns the raffle line alone in
 * legalSecondary.
 */
package draw.announce.usecase

import app.betting.model.GameType
import app.catalog.GameReferenceAccessor
import app.draw.jackpot.Mention
import app.feature.SimpleFeatureUseCase
import draw.type.mapping.toCatalogType
import draw.type.mapping.toGameType
import draw.type.mapping.toRaffleType
import fr.taltanix.domain.draw.common.model.MainDrawGameType

class GetDrawAnnounceUseCase(
    private val mentionRepository: GameReferenceAccessor,
    private val isRaffleEdmsEnabledUseCase: SimpleFeatureUseCase,
) {
    fun buildDrawAnnounce(
        gameType: MainDrawGameType,
        jackpotAmount: Long?,
        isObteVik: Boolean,
    ): Mention? {
        // A game missing from the catalog yields a null Mention, while a missing raffle game only
        // drops the secondary parts.
        val game = mentionRepository.findGame(gameType.toGameType())
            ?: return null
        val raffleGame = gameType.toRaffleType()?.let { raffleType -> mentionRepository.findGame(raffleType) }

        // Truncating division makes 399_999_999 give 3. A null amount becomes 0, so only tiers
        // with an amountMin of at most 0 can match.
        val intAmount = jackpotAmount?.div(100_000_000)?.toInt() ?: 0

        val mentionText =
            if (gameType == MainDrawGameType.EUROMILLIONS) {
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

            if ((isRaffleEdmsEnabledUseCase.isEnabled() || gameType.toCatalogType() != GameType.EURODREAMS) && raffleGame != null) {
                append("\n${raffleGame.attachment} ${raffleGame.text}")
            }
        }

        // This line skips the EURODREAMS feature check and is set whenever a raffle game exists.
        // As a result, legalSecondary can be non-null while text leaves the raffle line out.
        val rafflesText =
            if (raffleGame != null) {
                "${raffleGame.attachment} ${raffleGame.text}"
            } else {
                null
            }

        return Mention(
            index = game.attachment,
            mentionPrimary = game.attachment,
            mentionSecondary = raffleGame?.attachment,
            legal = text,
            legalSecondary = rafflesText,
        )
    }

    companion object
}
