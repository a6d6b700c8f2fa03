/*
 * Emits the home card state for each user update. It gives an eligible promotion when promotions
 * are enabled and banners were given, falls back to a certification state when that feature is
 * enabled, and otherwise gives null. flatMapLatest cancels the inner flow of the previous user
 * value when a new one arrives, so notification updates for that earlier value stop being mapped.
 * The upstream work, including the use-case calls, runs on dispatchers.ioDispatcher.
 */
package app.home.usecase

import app.game.config.IsHomeCertificationEnabledUseCase
import app.game.config.IsHomePromotionEnabledUseCase
import app.home.UserDataState
import app.session3.GetUserFlowUseCase
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import banner2.BannerPromotion
import notifications2.NotificationsProvider

class GetUserPromotionOrCertificationUseCase(
    private val dispatchers: CoroutineDispatchers,
    private val getUserUseCase: GetUserFlowUseCase,
    private val getNotificationsUseCase: NotificationsProvider,
    private val isHomePromotionEnabledUseCase: IsHomePromotionEnabledUseCase,
    private val isHomeCertificationEnabledUseCase: IsHomeCertificationEnabledUseCase,
    private val getEligiblePromotionUseCase: GetEligiblePromotionUseCase,
    private val getUserCertificationStatesUseCase: GetUserCertificationStatesUseCase
) {

    fun observePromotionOrCertification(referenceBannerPromotions: List<BannerPromotion>?): Flow<UserDataState?> {
        return getUserUseCase.getUserFlow()
            .flatMapLatest { user ->
                if (user == null) {
                    // A null user yields a single null, so no card is shown.
                    flowOf(null)
                } else {
                    // Both feature flags are read once per user emission, not on each
                    // notification.
                    if (isHomePromotionEnabledUseCase.isEnabled() &&
                        !referenceBannerPromotions.isNullOrEmpty()
                    ) {
                        // Each notification emission is evaluated again, and the certification
                        // state is used when no promotion qualifies.
                        getNotificationsUseCase.getNotifications()
                            .map { notification ->

                                getEligiblePromotionUseCase.findEligiblePromotion(
                                    promotions = notification?.myPromotions,
                                    referenceBannerPromotions = referenceBannerPromotions
                                ) ?: resolveCertificationState()
                            }
                    } else {
                        flowOf(resolveCertificationState())
                    }
                }
            }.flowOn(dispatchers.ioDispatcher)
    }

    private fun resolveCertificationState(): UserDataState? {
        return if (isHomeCertificationEnabledUseCase.isEnabled()) {
            getUserCertificationStatesUseCase.getCertificationState()
        } else {
            null
        }
    }
}
