/*
 * Holds one game's display content as an immutable value: its type, codes and provider, plus
 * optional visuals, bet, prizes, date and sticker.
 */
package banner2

import app.game.model.InstantGame
import java.time.OffsetDateTime

/**
 * The type, the codes, the provider, falconName and legalNotice are non-null; every other field
 * may be null.
 */
data class GameContent(
    val gameType: GameType,
    val gameCode: String,
    val offerCode: String,
    val provider: String,
    val falconName: String,
    val name: String?,
    val background: String?,
    val backgroundType: BackgroundType?,
    val logo: String?,
    val categoryLogoUri: String?,
    val bet: Bet2?,
    val prize: InstantGame?,
    val additionalPrize: InstantGame?,
    val date: OffsetDateTime?,
    val sticker: Sticker?,
    val bingoId: String?,
    val legalNotice: List<String>
)
