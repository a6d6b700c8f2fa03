package app.slices

import androidx.media3.exoplayer.source.MediaSource
import app.banner.BannerSliceModel
import app.banner.TextUIModel
import app.banner.TimeCellsUIModel
import app.content.model.PageContent
import app.home.action.ClickAction
import app.home.action.OpenAction
import app.home.mapper.LegalMentionsTextMapper
import app.home.mapper.SliceModelMapper
import app.variation.model.Destination
import app.variations.UpdateSlicesUseCase
import fr.taltanix.domain.slices.model.Slice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.OffsetDateTime

/**
 * Slice handling shared by view models: page content loading, countdown dates and turning clicks
 * into navigation events.
 */
interface SlicesViewModelDelegate {
    val sliceModelMapper: SliceModelMapper
    val legalMentionsMapper: LegalMentionsTextMapper
    val updateSlicesUseCase: UpdateSlicesUseCase
    /**
     * Both are passed together to the update use case when page content is loaded.
     */
    var slices: List<Slice>
    var sliceIds: List<String>
    val mediaSourceFactory: MediaSource.Factory
    val currentDateFlow: StateFlow<OffsetDateTime?>
    /**
     * Navigation actions produced from clicks, for the screen to carry out.
     */
    val events: SharedFlow<OpenAction>

    /**
     * Translates a click into an OpenAction on events; DisplayBanner produces none.
     */
    fun onEvent(
        event: ClickAction
    )

    /**
     * Formats the time between start and end as display text; null when no time is left.
     */
    fun computeCountdown(start: OffsetDateTime, end: OffsetDateTime): TextUIModel?

    /**
     * Returns uiModel refreshed for currentDate, with remaining time cleared once endDate is
     * reached.
     */
    fun updateCountdown(
        currentDate: OffsetDateTime,
        uiModel: TimeCellsUIModel,
    ): TimeCellsUIModel

    /**
     * Enables or disables the current date updates depending on the given slices.
     *
     * @param slices The slices UI models currently displayed
     */
    fun updateSlices(slices: List<BannerSliceModel>)

    /**
     * The coroutine scope used to launch the delegate's jobs.
     */
    var scope: CoroutineScope

    /**
     * Returns the page content built from the current slices, or null when there are
     * no slices or they are not valid.
     */
    suspend fun loadPageContent(
        pageType: Destination,
        allowBannerEventFullWidth: Boolean
    ): PageContent?

    /**
     * Starts or stops the current date collection used by countdown timers.
     *
     * @param hasCountdown true to start collecting the current date, false to stop it
     */
    fun setCountdownActive(hasCountdown: Boolean)
}
