package app.countdown

import app.banner.TextUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import java.time.OffsetDateTime

/**
 * UI model of a countdown timer
 *
 * @property endAt time the countdown ends at
 * @property remainingTime current remaining time object
 * @property message description text
 * @property expiredText remaining time expired text
 * @property contentColor content color property
 * @property textColor text color property
 * @property backgroundColor background color property
 */
public data class CountdownTimerUIModel(
    val endAt: OffsetDateTime? = null,
    val remainingTime: TextUIModel? = null,
    val message: TextUIModel? = null,
    val expiredText: TextUIModel? = null,
    val contentColor: ThemedColor = ThemedColor(light = GameColors.Instance.primaryContent()),
    val textColor: ThemedColor? = null,
    val backgroundColor: ThemedColor? = null,
)
