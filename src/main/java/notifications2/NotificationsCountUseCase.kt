/*
 * Combines the user stream and the notifications stream into a flow of counts, recomputed whenever
 * either emits. A missing user yields null rather than zero; otherwise eligible promotions plus
 * one for each of up to five other conditions are summed. The injected check use cases are invoked
 * on every recomputation, so their values are read at that moment, not observed.
 */
package notifications2

import app.factory2.EnrollmentStatusUseCase
import app.factory2.IsCardActivatedUseCase
import app.game.config.IsJDOMEnabledUseCase
import app.session3.GetUserFlowUseCase
import eligibility.eligiblePromotionsCount
import kotlinx.coroutines.flow.combine

class NotificationsCountUseCase(
    private val isJDOMEnabledUseCase: IsJDOMEnabledUseCase,
    private val isFDJCardActivatedUseCase: IsCardActivatedUseCase,
    private val isJalroTraOnBoardingEligibleUseCase: EnrollmentStatusUseCase,
    private val getUserFlowUseCase: GetUserFlowUseCase,
    private val getNotificationsUseCase: NotificationsProvider,
) {

    fun countNotifications() =
        combine(
            getUserFlowUseCase.getUserFlow(),
            getNotificationsUseCase.getNotifications(),

        ) { user, notifications ->
            user?.let {
                // Example: 2 eligible promotions, a code confirmation and an available free game
                // give 4.
                var count = 0

                if (notifications?.myPromotions != null) {
                    count += notifications.myPromotions.eligiblePromotionsCount()
                }
                if (user.certificationStates?.certificationCodeConf != null) {
                    count++
                }

                // Document condition: BTH alone counts, ADD counts only when JDOM is enabled; both
                // present still add just one.
                if (user.certificationStates?.let { certificationState ->
                    (isJDOMEnabledUseCase()
                        && certificationState.certificationUploadDocumentADD != null
                    ) || certificationState.certificationUploadDocumentBTH != null
                } == true
                ) {
                    count++
                }
                if (notifications?.myGames?.freeGame?.isAvailable() == true) {
                    count++
                }

                if (notifications?.myGames?.drawGame?.isAvailable() == true) {
                    count++
                }

                if (isFDJCardActivatedUseCase() && isJalroTraOnBoardingEligibleUseCase.isEnrolled()) {
                    count++
                }

                count
            } ?: run {
                null
            }
        }
}
