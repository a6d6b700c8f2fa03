package limits

import app.limits.remote.LimitsRemoteDataSource
import auth.AuthManager
import app.data.source.BetLimitsRepository
import di.provider.BetLimitListMapper
import di.provider.BetLimitRemoteMapper
import limits.repository.BetLimitsRepositoryImpl
import retrofit2.Retrofit

object LimitModule {

    fun createLimitService(retrofit: Retrofit): LimitService {
        // Retrofit builds the implementation from the annotations on LimitService.
        return retrofit.create(LimitService::class.java)
    }

    /**
     * Returns the limits repository typed as BetLimitsRepository, with both mappers and the auth
     * manager passed in unchanged.
     */
    fun createLimitRepository(
        remoteDataSource: LimitsRemoteDataSource,
        mapperLimit: BetLimitRemoteMapper,
        mapperLimits: BetLimitListMapper,
        authManager: AuthManager
    ): BetLimitsRepository{
        return BetLimitsRepositoryImpl(remoteDataSource, mapperLimit, mapperLimits, authManager)
    }
}
