/*
 * Assembles the home notification center from several optional sources. The onboarding chip,
 * certification cards, promotion chips and game chips are gathered into one list in that fixed
 * order, and map wraps that list in a NotificationCenterUiModel. A null input or an empty mapped
 * result adds nothing, so the list can be empty.
 */
package home.mapper

import app.certification.card2.CertificationCardMapper
import app.promotion.mapper.PromotionMapper
import app.mission.ui.ChipUiModel
import app.notification.NotificationCenterUiModel
import notifications.Notifications
import certification.CertificationStates
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime

class HomeModelMapper(
    private val certificationModelMapper: CertificationCardMapper,
    private val myGamesModelMapper: MyGamesModelMapper,
    private val promotionModelMapper: PromotionMapper,
    private val jalroTraOnboardingModelMapper: JalroTraOnboardingModelMapper,
) {
    private fun collectItems(
        certificationStates: CertificationStates?,
        notifications: Notifications?,
        currentDate: Flow<OffsetDateTime>,
    ): List<ChipUiModel> = buildList {
        // Added first, so whenever create returns a chip, it leads the list ahead of every other
        // item.
        jalroTraOnboardingModelMapper.create()?.let { add(it) }

        certificationStates?.let { states ->
            certificationModelMapper.buildCards(states)
                .takeIf { it.isNotEmpty() }
                ?.let { addAll(it) }
        }

        // Promotions and games both come from the same notifications object, so a null
        // notifications skips both sections.
        notifications?.myPromotions?.let { promotions ->
            promotionModelMapper.mapAll(promotions).takeIf { it.isNotEmpty() }?.let { addAll(it) }
        }

        notifications?.myGames?.let { myGames ->
            myGamesModelMapper.map(myGames)
                .takeIf { it.isNotEmpty() }
                ?.let { addAll(it) }
        }
    }

    fun map(
        certificationStates: CertificationStates?,
        notifications: Notifications?,
        currentDate: Flow<OffsetDateTime>,
    ) = NotificationCenterUiModel(collectItems(certificationStates, notifications, currentDate))
}
