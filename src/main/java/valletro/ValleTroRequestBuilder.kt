package valletro

import app.bet.convert.extractNumbers
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.Code
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.BoardRequest
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.ValleTroRequestRemote
import winnings.mapper.formatPadded
import winnings.mapper.multiplierLabel
import winnings.mapper.toAmountRequest
import winnings.mapper.toCodeStrings
import winnings.mapper.toDayNames
import winnings.mapper.toJokerRequests
import winnings.mapper.withDefaultForGames
import winnings.mapper.withKenoDefault
import java.time.OffsetDateTime

class ValleTroRequestBuilder {

    fun buildRequest(
        gameType: MainDrawGameType,
        dates: List<OffsetDateTime>,
        intradayDrawNumbers: List<String>?,
        grids: List<BetGrid>,
        jokerPluses: List<BetJokerPlus>?,
        myMillions: BetCodes<out Code>?,
        raffles: BetCodes<out Code>?,
        dayCount: Int?,
        weekCount: Int?,
    ): ValleTroRequestRemote {
        // boardIndex is the grid's position in the input list. An empty or null multiplier label
        // sends no multipliers, and amendAmounts is a one-element list or null.
        val boards = grids.mapIndexed { index, grid ->
            BoardRequest(
                boardIndex = index,
                mainNumbers = grid.numbers,
                selectedNumbers = grid.extractNumbers(),
                multipliers = grid.multiplierLabel()?.takeIf { it.isNotEmpty() }?.let(::listOf),
                amendAmounts = grid.toAmountRequest()?.let(::listOf)
            )
        }

        // dates must not be empty, or this throws IllegalArgumentException. Only the first date
        // becomes the intraday draw date, while the whole list feeds the day names.
        val intradayDrawDate = requireNotNull(dates.firstOrNull()) {
            "La liste des dates ne peut pas être vide."
        }

        val dayNames = dates.toDayNames(gameType)
        // Numbers that formatPadded maps to null are dropped. A null input list stays null rather
        // than becoming empty.
        val intradayDrawNumbersFormatted = intradayDrawNumbers?.mapNotNull {
            it.formatPadded(gameType)
        }

        return ValleTroRequestRemote(
            intradayDrawDate = intradayDrawDate,
            boards = boards,
            intradayDrawIdentifiers = dayNames,
            drawDatesRange = weekCount.withDefaultForGames(gameType),
            intradayDrawNumbers = intradayDrawNumbersFormatted,
            drawTimesRange = dayCount.withKenoDefault(gameType),
            myMillionGridIdentifiers = myMillions?.toCodeStrings(),
            raffleIdentifiers = raffles?.toCodeStrings(),
            jokerPlusAmendAmounts = jokerPluses?.toJokerRequests(),
        )
    }
}
