/*
 * Collects the player's coupons, splits them by transaction state and exposes the result as a
 * state flow of groups, each with a localized header and its mapped cards. Nothing is loaded until
 * load() is called, and each call cancels the previous collection, so only one collector writes
 * the groups. The help pages and the analytics calls pass straight through to their mapper and
 * facade.
 */
package viewmodel

import analytics2.AnalyticsFacade
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.LocalizedText
import app.banner.TextUIModel.Res.FormattedRes
import app.bav.BavUiModel
import app.bav.detail.BavDetailAnalytics
import app.coupon.GetAllCouponsUseCase
import app.session3.GetUserPurseAmountUseCase
import bav.detail.presentation.HelpLayerModelMapper
import bav.mapper.BavUiModelMapper
import domain.Bav
import fr.taltanix.apps.fdj.R
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import voucher.TransactionState

/**
 * One block of the BAV list: a header and the cards of the BAVs under it.
 */
data class BavGroupUiModel(
    val header: LocalizedText,
    val items: List<BavUiModel>,
)

/**
 * The player's BAVs, grouped by state (available first, then incoming, then expired), with the
 * purse amount for the header and the help layer that explains BAVs.
 */
class BAVListViewModel(
    private val getAllCouponsUseCase: GetAllCouponsUseCase,
    private val bavUiModelMapper: BavUiModelMapper,
    private val helpLayerMapper: HelpLayerModelMapper,
    private val analyticsFacade: AnalyticsFacade,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
) : ViewModel() {

    /** The purse amount shown under the title. */
    val subtitle: Flow<String> = getUserPurseAmountUseCase.getPurseAmount()

    /**
     * Starts empty, so the screen shows no group until the coupons flow first emits.
     */
    private val groups = MutableStateFlow<List<BavGroupUiModel>>(emptyList())
    val verificationGroups: StateFlow<List<BavGroupUiModel>> = groups

    /**
     * A getter, so the mapper builds the pages again on every read.
     */
    val pages: List<HelpLayerModel> get() = helpLayerMapper.map()

    /** The running collection of the BAVs; a new load replaces it. */
    private var loadJob: Job? = null

    /**
     * Cancelling first keeps an older collection from writing its lists over a newer one. The job
     * runs in viewModelScope, so it also stops when the view model is cleared.
     */
    fun load() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Each emission replaces the groups as a whole; nothing is merged with the previous
            // list.
            getAllCouponsUseCase.getAllCoupons().collect { bavs ->
                groups.value = group(bavs)
            }
        }
    }

    fun reload() {
        load()
    }

    fun traceView() {
        analyticsFacade.trackAudience(BavDetailAnalytics.BAV_LIST_VIEW).invoke()
    }

    fun onHelpLayerClick() {
        analyticsFacade.trackAudienceProperties(audience = BavDetailAnalytics.BAV_LIST_HELP_LAYER).invoke()
    }

    /**
     * The label is the state's enum name in lower case; for example EXPIRED gives "expired".
     */
    fun onItemClick(item: BavUiModel) {
        analyticsFacade.trackAudienceProperties(
            audience = BavDetailAnalytics.BAV_LIST_ITEM,
            labels = listOf(item.ticket.transactionState.name.lowercase())
        ).invoke()
    }

    /**
     * Example: BAVs in states EXPIRED, IN_PROGRESS, EXPIRED give two groups, available with one
     * card, then expired with two. A state with no BAV yields no group, and an empty list yields
     * none at all. Within a group, cards keep their input order, since groupBy keeps encounter
     * order.
     */
    private fun group(bavs: List<Bav>): List<BavGroupUiModel> {
        val byState = bavs.groupBy { it.transactionState }
        return GROUP_ORDER.mapNotNull { state ->
            byState[state]?.let { stateBavs ->
                BavGroupUiModel(
                    header = FormattedRes(headerText(state)),
                    items = stateBavs.map(bavUiModelMapper::map),
                )
            }
        }
    }

    /**
     * The when has no else branch, so a new TransactionState stops compilation here until it gets
     * a header.
     */
    private fun headerText(state: TransactionState): Int = when (state) {
        TransactionState.IN_PROGRESS -> R.string.bav_status_available
        TransactionState.INCOMING -> R.string.bav_status_incoming
        TransactionState.EXPIRED -> R.string.bav_status_expired
    }

    private companion object {
        /**
         * Sets the display order of the groups; a state left out of this list is never shown, even
         * when BAVs have it.
         */
        val GROUP_ORDER = listOf(
            TransactionState.IN_PROGRESS,
            TransactionState.INCOMING,
            TransactionState.EXPIRED,
        )
    }
}
