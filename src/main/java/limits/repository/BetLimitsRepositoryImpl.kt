package limits.repository

import auth.AuthManager
import bet.detail.model.BetLimit
import betmodel.Result
import fr.taltanix.tech.api.usr.limits.model.remote.LimitException
import data.source.RemoteDataSource
import di.provider.BetLimitListMapper
import di.provider.BetLimitRemoteMapper
import app.limits.remote.LimitsRemoteDataSource

class BetLimitsRepositoryImpl(
    private val remoteDataSource: LimitsRemoteDataSource, private val mapperLimit: BetLimitRemoteMapper,
    private val mapperLimits: BetLimitListMapper,
    private val authManager: AuthManager,
) : RemoteDataSource {
    companion object
    override suspend fun fetchOne(): Result<BetLimit, Any?> {
        // A missing or non-numeric player id returns an Error before any remote call.
        val playerId = authManager.getPlayerId()?.toIntOrNull()
            ?: return Result.Error(LimitException("L'id du joueur est null lors de récupération de la limite de mise"))

        // Requests one named limit; fetchAll requests every limit for the player.
        return when (val value = remoteDataSource.getLimit(playerId, "MAX_FDJ_WEB_PIW")) {
            is Result.Error -> {
                rw0.a_2.a.x("LimitsRepository")
                    .e(LimitException("Une erreur est survenue lors de récupération de la limite de mise : ${value.error}"))
                // Only the log gets the wrapped LimitException; callers receive the original error
                // unchanged.
                Result.Error(value.error)
            }

            is Result.Pending -> Result.Pending
            is Result.Success -> Result.Success(mapperLimit.toModel(value.value))
        }

    }

    /**
     * Same id check, logging and error pass-through as fetchOne, mapping a list instead.
     */
    override suspend fun fetchAll(): Result<List<BetLimit>, Any?> {
        val playerId = authManager.getPlayerId()?.toIntOrNull()
            ?: return Result.Error(LimitException("L'id du joueur est null lors de récupération de la limite de mise"))

        return when (val value = remoteDataSource.getLimits(playerId)) {
            is Result.Error -> {
                rw0.a_2.a.x("LimitsRepository")
                    .e(LimitException("Une erreur est survenue lors de récupération de la limite de mise : ${value.error}"))
                Result.Error(value.error)
            }

            is Result.Pending -> Result.Pending
            is Result.Success -> Result.Success(mapperLimits.toModels(value.value))
        }


    }
}
