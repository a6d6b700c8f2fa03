/*
 * Checks scanned references against patterns from the formatter and decides whether a ticket's
 * game can be scanned. The reference checks compile their pattern on every call. validateTicket
 * reads a two-digit code, maps it to a game type, then consults the enabled checker and the
 * catalog. The only state the methods share is the three injected collaborators.
 */
package app.ticket.scan

import app.game.model.DortaBexErrorType
import fr.taltanix.apps.maitre.ticket.receipts.scan.model.exception.MalformedQODReferenceException
import app.betting.model.GameType
import java.util.regex.Pattern
import app.catalog.GameCatalogAccessor
import app.catalog.ReferenceFormatter
import timber.log.Timber
import app.game.config.GameEnabledChecker

class BraleVoService(
    private val prestoPropertiesRepository: ReferenceFormatter,
    private val gamesPropertiesRepository: GameCatalogAccessor,
    private val isScanEnabledUseCase: GameEnabledChecker,
) {
    companion object {
        const val SCAN_CODE_SIZE = 8
    }


    /**
     *  Retrieves the ticket type suffix (the characters at index 16 and 17) from the ticket number,
     *  or -1 if the ticket number is too short or the suffix is not a number
     */
    private fun parseTicketSuffix(ticketNumber: String?): Int {
        // Needs at least 18 characters and keeps indices 16 and 17, so sixteen zeros followed by
        // "42" yields 42; null or shorter input falls through to -1.
        return ticketNumber
            ?.takeIf { it.length >= SCAN_CODE_SIZE + 10 }
            ?.filterIndexed { index, _ -> index in SCAN_CODE_SIZE + 8..SCAN_CODE_SIZE + 9 }
            ?.toCharArray()
            ?.joinToString(separator = "")
            ?.let {
                // A non-numeric suffix is logged and becomes null, so the elvis below also returns
                // -1.
                try {
                    it.toInt()
                } catch (e: NumberFormatException) {
                    Timber.tag("ReceiptService").e(e)
                    null
                }
            }
            ?: -1
    }

    /**
     * Extracts QOD Ticket ID from Datamatrix
     */
    fun extractQodId(url: String): String {
        val pattern = Pattern.compile(prestoPropertiesRepository.secondaryId)
        return pattern
            .matcher(url)
            .let { matcher ->
                if (!matcher.find()) {
                    throw MalformedQODReferenceException(
                        pattern = pattern.toString(),
                        malformedReference = url
                    )
                }
                // find accepts a match anywhere in the URL; the pattern needs a second capture
                // group, and if that group took no part in the match, requireNotNull throws
                // IllegalArgumentException.
                requireNotNull(matcher.group(2)) { "Matched group #2 must be not null" }
            }
    }

    /**
     * Checks if the given reference matches the primary id format
     */
    fun isValidReference(ref: String): Boolean {
        val pattern = Pattern.compile(prestoPropertiesRepository.primaryId)
        val matchPattern = pattern
            .matcher(ref)
            .matches()
        // Unlike extractQodId, a mismatch is only logged and returned as false; the whole string
        // must match.
        if (matchPattern.not()) {
            val exception = MalformedQODReferenceException(
                pattern = pattern.toString(),
                malformedReference = ref
            )
            Timber.tag("ReceiptService").e(exception)
        }
        return matchPattern
    }

    fun isValidTicketNumber(ref: String): Boolean {
        // Exactly seventeen ASCII digits.
        return "^[0-9]{17}$"
            .toPattern()
            .matcher(ref)
            .matches()
    }

    fun validateTicket(ticketNumber: String): DortaBexErrorType? {
        val ticketType = parseTicketSuffix(ticketNumber)

        val gameType = GameType.fromCode(ticketType)

        if (gameType == null) {
            return DortaBexErrorType.TICKET_NOT_RECOGNIZED
        }

        // A recognised game with scanning disabled yields an error carrying the catalog title, or
        // an empty name when the catalog has none; returning null means the ticket passed.
        if (!isScanEnabledUseCase.isEnabledForGameType(gameType)) {
            return DortaBexErrorType.DATAMATRIX_SCAN_GAME_UNAVAILABLE.apply {
                this.gameName = gamesPropertiesRepository.gameCatalog(gameType)?.title ?: ""
            }
        }
        return null
    }

}
