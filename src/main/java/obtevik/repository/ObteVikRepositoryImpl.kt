package obtevik.repository

import app.jackpot2.ProgressiveJackpotFinder
import app.obtevik.ObteVikRepository
import bet.detail.model.Result2
import fr.taltanix.tech.api.itf.obtevik.model.ObteVikException
import logging.AppLogger
import obtevik.datasource.ObteVikRemoteDataSource

/**
 * Implémentation de [ObteVikRepository] s'appuyant sur une source de données distante.
 */
class ObteVikRepositoryImpl(
    private val remoteDataSource: ObteVikRemoteDataSource,
    private val mapper: ProgressiveJackpotFinder,
) : ObteVikRepository {

    override suspend fun getObteVik(): Result2<Long, *> {
        return when (val result = remoteDataSource.getObteVik()) {
            // Pending and errors pass through; the error is rewrapped so the result carries the
            // Long type.
            Result2.Pending -> Result2.Pending
            is Result2.Error -> Result2.Error(result.error)
            is Result2.Success -> {

                val jackpotAmount = mapper.findProgressiveAmount(result.value)

                // A successful call with no progressive amount becomes a logged
                // ObteVikException error, so Success always holds an amount.
                if (jackpotAmount != null) {
                    Result2.Success(jackpotAmount)
                } else {
                    ObteVikException("La récupération du Super Jackpot est en succès mais son contenu n'est pas satisfaisant")
                        .also { AppLogger.tag("ObteVikRepository").e(it) }
                        .let { Result2.Error(it) }

                }
            }
        }
    }

    companion object
}
