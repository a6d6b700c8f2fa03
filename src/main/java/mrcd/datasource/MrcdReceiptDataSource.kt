/*
 * Fetches a receipt on the IO dispatcher in two stages. First the raw call is wrapped in a
 * Result2: an IOException becomes Pending, and an HTTP failure becomes an Error holding the parsed
 * error body and status code. Then the first ticket of a successful payload is checked. Statuses
 * up to 3 are mapped to BetValid, and higher statuses become BetInvalid.
 */
package mrcd.datasource

import app.error.ErrorCode
import app.game.model.DortaBexError
import app.game.model.DortaBexErrorType
import app.game.model.BetResult
import app.receipt2.ReceiptCriteriaUtils
import bet.detail.model.Result2
import bet.receipt.ReceiptRepository
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.mrcd.receipt.model.remote.MRCDRemote
import kotlinx.coroutines.withContext
import logging.AppLogger
import mrcd.MrcdApi
import mrcd.receipt.mapping.toBet
import mrcd.receipt.mapping.toPrizeStatus
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Fetches a receipt by ticket number and maps it to a BetResult or a DortaBexError.
 */
class MrcdReceiptDataSource(
    private val mrcdApi: MrcdApi,
    private val dispatcher: CoroutineDispatchers,
    private val criteriaUtils: ReceiptCriteriaUtils,
    private val baseUrl: String,
) : ReceiptRepository.ReceiptRemoteSource {

    override suspend fun fetchTicket(ticketNumber: String): Result2<BetResult, DortaBexError> {
        return withContext(dispatcher.ioDispatcher) {
            try {
                val criteria = criteriaUtils.getCriteria(ticketNumber)
                val response = mrcdApi.fetchReceipt(baseUrl, criteria.npdjs, criteria.token, criteria.date)
                // Widening to Any? allows a runtime check for a Retrofit Response. A
                // non-successful response is rethrown as HttpException so that it reaches the
                // error-body branch.
                val raw: Any? = response
                if (raw is Response<*>) {
                    if (!raw.isSuccessful) {
                        throw HttpException(raw)
                    }
                    Result2.Success(response, code = raw.code(), header = raw.headers().toMap())
                } else {
                    Result2.Success(response)
                }
            } catch (e: IOException) {
                // Network failures are reported as Pending, not as an error.
                Result2.Pending
            } catch (e: HttpException) {
                // If parsing the error body as MRCDRemote fails, the body becomes null, but the
                // status code and cause are kept.
                Result2.Error(try {
                    e.response()?.errorBody()?.charStream()?.let {
                        jacksonObjectMapper().readValue<MRCDRemote>(it)
                    }
                } catch (parseError: Throwable) {
                    null
                }, code = e.response()?.code(), cause = e)
            } catch (e: Throwable) {
                Result2.Error(null, cause = e)
            }
        }.let {
            when (it) {
                is Result2.Success -> {
                    // Only the first entry of data is used. Null data or an empty list leaves
                    // ticket null, which produces an Error with no DortaBexError.
                    val ticket = it.value.data?.getOrNull(0)
                    when {
                        // Valid response case but we do not find anything
                        ticket == null -> Result2.Error()
                        // Mapping error case
                        ticket.status <= 3 && (ticket.draws.isNullOrEmpty() || ticket.grids.isNullOrEmpty()) -> Result2.Error(DortaBexError(DortaBexErrorType.GENERIC))
                        else -> {
                            Result2.Success(
                                if (ticket.status <= 3) {
                                    try {
                                        BetResult.BetValid(ticket.status, ticket.toBet(ticketNumber), ticket.toPrizeStatus())
                                    } catch (e: Exception) {
                                        AppLogger.withTag("MrcdReceiptDataSource").error(e)
                                        // return@let leaves the let block early with this Error
                                        // instead of the Success being built.
                                        return@let Result2.Error(DortaBexError(DortaBexErrorType.TICKET_NOT_RECOGNIZED))
                                    }
                                } else {
                                    BetResult.BetInvalid(ticket.status)
                                }
                            )
                        }
                    }
                }
                is Result2.Error -> {
                    // Only the code in the parsed error body, null when none was parsed, decides
                    // the error type. The HTTP status code and the cause are not passed on.
                    Result2.Error(DortaBexError(mapErrorCode(ErrorCode.fromCode(it.error?.code))))
                }
                Result2.Pending -> Result2.Pending
            }
        }
    }

    /**
     * CALL_LIMIT_REACHED is the only code kept as a distinct type; every other code, including an
     * unresolved one, becomes GENERIC.
     */
    private fun mapErrorCode(code: ErrorCode) = when (code) {
        ErrorCode.CALL_LIMIT_REACHED -> DortaBexErrorType.CALL_LIMIT_REACHED
        else -> DortaBexErrorType.GENERIC
    }
}
