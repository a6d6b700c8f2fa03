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
        // index is the grid's position in the input list. An empty or null multiplier label
        // sends no options, and amounts is a one-element list or null.
        val boards = grids.mapIndexed { index, grid ->
            BoardRequest(
                index = index,
                numbers = grid.numbers,
                extraNumbers = grid.extractNumbers(),
                options = grid.multiplierLabel()?.takeIf { it.isNotEmpty() }?.let(::listOf),
                amounts = grid.toAmountRequest()?.let(::listOf)
            )
        }

        // dates must not be empty, or this throws IllegalArgumentException. Only the first date
        // becomes the draw start date, while the whole list feeds the day names.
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
            drawBeginsAt = intradayDrawDate,
            boards = boards,
            drawOfTheWeek = dayNames,
            weekCount = weekCount.withDefaultForGames(gameType),
            intradayDrawNumbers = intradayDrawNumbersFormatted,
            dayCount = dayCount.withKenoDefault(gameType),
            myMillions = myMillions?.toCodeStrings(),
            raffles = raffles?.toCodeStrings(),
            jokers = jokerPluses?.toJokerRequests(),
        )
    }
}
