/*
 * Implements MissionActivationRepository by passing the promotion id unchanged to the remote
 * activation call and returning that call's ActivationResult as it is.
 */
package missions.activation

import app.dallato.datasource.DallaToActivationRemoteDataSource
import results.ActivationResult
import mission.MissionActivationRepository

class MyMissionsActivationRepository(
    private val myMissionsActivationDataSource: DallaToActivationRemoteDataSource,
) : MissionActivationRepository {
    override suspend fun getVelmeRix(
        promotionId: String,
    ): ActivationResult {
        return myMissionsActivationDataSource.activateDallaTo(
            promotionId = promotionId,
        )
    }
}
