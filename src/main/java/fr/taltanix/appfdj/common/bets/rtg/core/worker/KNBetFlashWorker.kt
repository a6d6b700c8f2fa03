/*
 * Builds a flash request from the game type, a target count and an optional current grid, sends it
 * through KNBetFlashApiWorkerProtocol, and checks the reply before returning balls inside a
 * KNResult. Both public fetch methods share the private fetchFlash and the same three checks: the
 * grids list is non-empty, every grid has selections, and every selection has numbers. Any failed
 * check gives MALFORMED. Thrown errors become failure results, but coroutine cancellation is
 * rethrown. fetchSingleFlash reuses the multi-grid fetchFlash with one grid and unwraps the first
 * list.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetConfigHelper
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetFlash
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetFlashRequest
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.numbers
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.toFlashRequest
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.count
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json

class KNBetFlashWorker(
    private val gameType: KNGameTypeEnum,
    private val betFlashApiWorker: KNBetFlashApiWorkerProtocol,
    private val deviceHelper: KNDeviceHelperProtocol,
    private val appVersion: String,
    private val json: Json
) : KNBetFlashWorkerProtocol {

    override suspend fun fetchFlash(
        nbGrids: Int,
        grid: KNBetGridProxy?
    ): KNResult<List<List<KNBetBallProxy>>, KNBetException.KNFlashException> {

        return try {
            val betConfigHelper = KNBetConfigHelper()
            // The game's minNumbers from KNBetConfigHelper is the KNCount passed as the expected
            // count, so these grids are requested at the game's minimum size.
            val minCombi =
                betConfigHelper.getGameConfig(gameType).minNumbers

            val flashResponse =
                fetchFlash(
                    nbGrids,
                    minCombi,
                    grid
                )

            val grids = flashResponse.grids

            // A missing grids list and an empty one are both treated as malformed, so success
            // never carries an empty outer list.
            if (grids.isNullOrEmpty()) {
                return KNResult.failure(
                    KNBetException.KNFlashException(
                        failureType = KNFailureTypeEnum.MALFORMED
                    )
                )
            }

            // The check runs in two passes: first every grid must have a selection, then every
            // selection must have numbers. The first bad item found returns at once.
            for (grid in grids) {
                if (grid.selections.isEmpty()) {
                    return KNResult.failure(
                        KNBetException.KNFlashException(
                            failureType = KNFailureTypeEnum.MALFORMED
                        )
                    )
                }
            }

            for (grid in grids) {
                for (selection in grid.selections) {
                    if (selection.numbers.isNullOrEmpty()) {
                        return KNResult.failure(
                            KNBetException.KNFlashException(
                                failureType = KNFailureTypeEnum.MALFORMED
                            )
                        )
                    }
                }
            }

            KNResult.success(
                grids.map {
                    // Each grid is converted with numbers(0) after the checks above, so the result
                    // has one ball list per returned grid.
                    it.numbers(0)
                }
            )
        } catch (err: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of the cancellation being
            // reported as an API failure.
            throw err
        } catch (err: Throwable) {
            // When the caught error is a KNBetException, its betError and failureType are kept.
            // Any other throwable, such as a JSON decoding error, becomes API with no betError.
            val betError = (err as? KNBetException)?.betError
            val failureType = (err as? KNBetException)?.failureType ?: KNFailureTypeEnum.API
            KNResult.failure(
                KNBetException.KNFlashException(
                    betError = betError,
                    failureType = failureType,
                    cause = err
                )
            )
        }
    }

    override suspend fun fetchFlashMultiple(
        count: KNCount,
        grid: KNBetGridProxy?
    ): KNResult<List<KNBetBallProxy>, KNBetException.KNFlashMultipleException> {

        return try {
            // Exactly one grid is requested, sized by the caller's count rather than by the game's
            // minimum.
            val flashResponse =
                fetchFlash(
                    1,
                    count,
                    grid
                )

            val grids = flashResponse.grids

            if (grids.isNullOrEmpty()) {
                return KNResult.failure(
                    KNBetException.KNFlashMultipleException(
                        failureType = KNFailureTypeEnum.MALFORMED
                    )
                )
            }

            for (g in grids) {
                if (g.selections.isEmpty()) {
                    return KNResult.failure(
                        KNBetException.KNFlashMultipleException(
                            failureType = KNFailureTypeEnum.MALFORMED
                        )
                    )
                }
            }

            for (g in grids) {
                for (selection in g.selections) {
                    if (selection.numbers.isNullOrEmpty()) {
                        return KNResult.failure(
                            KNBetException.KNFlashMultipleException(
                                failureType = KNFailureTypeEnum.MALFORMED
                            )
                        )
                    }
                }
            }

            KNResult.success(
                grids.first().numbers(0)
            )
        } catch (err: CancellationException) {
            throw err
        } catch (err: Throwable) {
            // Unlike fetchFlash, this path always reports API, even when the caught error is a
            // KNBetException with its own failure type.
            KNResult.failure(
                KNBetException.KNFlashMultipleException(
                    failureType = KNFailureTypeEnum.API,
                    cause = err
                )
            )
        }
    }

    override suspend fun fetchSingleFlash(
        grid: KNBetGridProxy?
    ): KNResult<List<KNBetBallProxy>, KNBetException.KNFlashException> {

        val result =
            fetchFlash(
                1,
                grid
            )

        return when (result) {
            is KNResult.KNSuccess -> KNResult.success(result.value.first())
            is KNResult.KNFailure -> KNResult.failure(result.error)
        }
    }

    private suspend fun fetchFlash(
        nbGrids: Int,
        expected: KNCount,
        grid: KNBetGridProxy?
    ): KNBetFlash {
        // A null grid counts as zero numbers and zero specials.
        val currentNumber = grid?.count()?.numbers ?: 0
        val currentSpecial = grid?.count()?.specials ?: 0

        // For example, expected 10 numbers on KENO gives "10", while a game with 5 numbers and 2
        // specials gives "5+2".
        val max =
            if (gameType == KNGameTypeEnum.KENO || gameType == KNGameTypeEnum.AMIGO) {
                expected.numbers.toString()
            } else {
                "${expected.numbers}+${expected.specials}"
            }

        // The current grid is sent only when it is partially filled
        val gridSelection =
            if (grid == null ||
                currentNumber > expected.numbers ||
                currentSpecial > expected.specials ||
                currentNumber == expected.numbers &&
                currentSpecial == expected.specials ||
                currentNumber == 0 &&
                currentSpecial == 0
            ) {
                // Because && binds tighter than ||, the grid is skipped when it is null, over
                // either limit, exactly full, or empty. For expected 5+2, a 3+1 grid is sent,
                // while a 5+2, 6+0 or 0+0 grid gives null.
                null
            } else {
                listOf(grid.toFlashRequest(gameType))
            }

        // The positional arguments are the max string, the grid count, the optional selection, and
        // a label built from the device OS name and appVersion.
        val requestBody =
            KNBetFlashRequest(
                max,
                nbGrids,
                gridSelection,
                "application:FDJ " +
                    "- os: ${deviceHelper.getOS().name} " +
                    "- version: $appVersion"
            )

        // The body is encoded with the explicit KNBetFlashRequest serializer and the same Json
        // instance that is used for decoding.
        return betFlashApiWorker.fetchFlash(
            json.encodeToString(
                KNBetFlashRequest.serializer(),
                requestBody
            )
        )
    }
}
