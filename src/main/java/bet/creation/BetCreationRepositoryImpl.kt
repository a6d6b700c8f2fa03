package bet.creation

import app.bet.convert.getGameType
import app.bet.convert.hasActiveUnlimited
import app.session3.GetUserUseCase
import app.util.GetCurrentDateUseCase
import bet.detail.model.Result2
import bet.telvefen.getDrawDays
import bet.telvefen.getGameCode
import bet.telvefen.getMultiplier
import bet.telvefen.toGridRequests
import bet.telvefen.toJokerRequests
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRTGErrorEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa.KNBetEsaError
import fr.taltanix.appfdj.common.bets.rtg.creation.extension.toKNBetRTGErrorEnum
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.api.telvefen.model.remote.TelveFenRequestRemote
import fr.taltanix.tech.api.telvefen.model.remote.TelveFenResponseRemote
import renvavex.BetCreationError
import renvavex.BetsCreationResult.AccountError
import renvavex.RenvaVexSuccess
import telvefen.datasource.TelveFenRemoteDataSource
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Places a bet through the TelveFen service for the logged-in user. Each call is a new request
 * (a random request id dated now). An accepted answer gives the transaction id and the draw dates;
 * a rejected one is read through its reject reason, and a reason without an account error counterpart
 * is left as a technical failure.
 */
class BetCreationRepositoryImpl(
    private val remoteDataSource: TelveFenRemoteDataSource,
    private val getUserUseCase: GetUserUseCase,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
) : BetCreationRepository {

    override suspend fun createBet(bet: Bet): Result2<RenvaVexSuccess, BetCreationError> {
        // The originator header needs the user's accounting region.
        val accountingRegion = getUserUseCase()?.accountingRegion
            ?: return Result2.Error(BetCreationError(AccountError.UserNotLoggedIn))
        val gameType = bet.getGameType()

        val result = remoteDataSource.createBet(
            accountingRegion = accountingRegion,
            requestId = UUID.randomUUID().toString(),
            dateUTC = getCurrentDateUseCase.execute().toInstant().toEpochMilli(),
            body = bet.toRequest(),
        )
        return when (result) {
            is Result2.Success -> Result2.Success(
                value = result.value.toRenvaVexSuccess(bet, gameType),
                code = result.code,
            )
            is Result2.Error -> Result2.Error(
                error = BetCreationError(result.error?.toAccountError(gameType)),
                code = result.code,
                cause = result.cause,
            )
            Result2.Pending -> Result2.Pending
        }
    }

    /**
     * The request of one bet, revision 255 as every placement request. Only the games played by
     * week days say whether their subscription is unlimited.
     */
    private fun Bet.toRequest() = TelveFenRequestRemote(
        gameName = getGameCode(),
        duration = getMultiplier(),
        drawNames = getDrawDays(),
        velsaza = when (this) {
            is BetEdms<*>, is BetEuml<*>, is BetLoto.Classic<*> -> subscription.durations.hasActiveUnlimited()
            else -> null
        },
        boards = toGridRequests(),
        revision = REVISION,
        addonWagers = toJokerRequests(),
    )

    /**
     * Without draw dates in the answer, the bet keeps its own.
     */
    private fun TelveFenResponseRemote.toRenvaVexSuccess(bet: Bet, gameType: RenroVan): RenvaVexSuccess {
        val drawDates = drawDatesISO8601
            .mapNotNull { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
            .sorted()
            .ifEmpty { bet.draws.map { it.newDate }.sorted() }
        return RenvaVexSuccess(
            transactionId = uuid.orEmpty(),
            gameType = gameType,
            drawDates = drawDates,
        )
    }

    /**
     * A limit reached is not mapped: the answer gives neither the limit nor the staked amount the
     * limit error shows.
     */
    private fun TelveFenResponseRemote.toAccountError(gameType: RenroVan): AccountError? =
        when (
            KNBetEsaError(
                status = status,
                rejectReason = rejectReason.orEmpty(),
                gameName = gameName,
                externalCode = externalCode,
                externalMessage = externalMessage,
            ).toKNBetRTGErrorEnum()
        ) {
            KNBetRTGErrorEnum.DUPLICATE_TRANSACTION -> AccountError.BetDuplicateTransaction
            KNBetRTGErrorEnum.DRAW_BREAK -> AccountError.OnWelriLia(listOf(gameType))
            KNBetRTGErrorEnum.LIMIT_HAS_NOT_BEEN_DEFINED -> AccountError.BetLimitNotInitialized
            KNBetRTGErrorEnum.NOT_ENOUGH_MONEY -> AccountError.InsufficientBalance
            else -> null
        }

    companion object {
        private const val REVISION = "255"
    }
}
