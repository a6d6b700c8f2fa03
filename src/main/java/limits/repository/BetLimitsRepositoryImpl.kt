/*
 * Fetches a player's bet limits from the remote data source and maps them to BetLimit models
 * wrapped in Result2. Both methods first convert the auth manager's player id to an Int. When that
 * id is absent or not numeric (for example "12a"), they return an Error holding a LimitException
 * without any remote call. Remote errors are logged and returned with their original error, and
 * Pending is passed through unchanged.
 */
package limits.repository

import auth.AuthManager
import bet.detail.model.BetLimit
import bet.detail.model.Result2
import fr.taltanix.tech.api.usr.limits.model.remote.LimitException
import di.provider.BetLimitListMapper
import di.provider.BetLimitRemoteMapper
import app.limits.remote.LimitsRemoteDataSource
import app.data.source.BetLimitsRepository
import timber.log.Timber

class BetLimitsRepositoryImpl(
    private val remoteDataSource: LimitsRemoteDataSource, private val mapperLimit: BetLimitRemoteMapper,
    private val mapperLimits: BetLimitListMapper,
    private val authManager: AuthManager,
) : BetLimitsRepository {
    companion object {}
    override suspend fun getBetLimit(): Result2<BetLimit, Any?> {
        val playerId = authManager.getPlayerId()?.toIntOrNull()
            ?: return Result2.Error(LimitException("L'id du joueur est null lors de récupération de la limite de mise"))

        // Requests one named limit; getBetLimits requests every limit for the player.
        return when (val value = remoteDataSource.getLimit(playerId, "MAX_FDJ_WEB_PIW")) {
            is Result2.Error -> {
                // The LimitException here only builds the log entry; the caller still receives
                // value.error, not this exception.
                Timber.tag("LimitsRepository")
                    .e(LimitException("Une erreur est survenue lors de récupération de la limite de mise : ${value.error}"))
                Result2.Error(value.error)
            }

            is Result2.Pending -> Result2.Pending
            is Result2.Success -> Result2.Success(mapperLimit.toModel(value.value))
        }

    }

    /**
     * Same id check, logging and error pass-through as getBetLimit, mapping a list instead.
     */
    override suspend fun getBetLimits(): Result2<List<BetLimit>, Any?> {
        val playerId = authManager.getPlayerId()?.toIntOrNull()
            ?: return Result2.Error(LimitException("L'id du joueur est null lors de récupération de la limite de mise"))

        // The same player id is used, but this call returns every limit, which mapperLimits turns
        // into a list.
        return when (val value = remoteDataSource.getLimits(playerId)) {
            is Result2.Error -> {
                Timber.tag("LimitsRepository")
                    .e(LimitException("Une erreur est survenue lors de récupération de la limite de mise : ${value.error}"))
                Result2.Error(value.error)
            }

            is Result2.Pending -> Result2.Pending
            is Result2.Success -> Result2.Success(mapperLimits.toModels(value.value))
        }


    }
}
