/*
 * Renders a ShakeNFlashModel, taken from the arguments, as a vertical RecyclerView list inside a
 * titled dialog. onViewCreated maps each HelpLayerModel to a matching item type and appends a
 * SwitchItem when the model has a toggle; that switch reads and writes
 * shakeDataSource.isShakeEnabled. Dependencies are injected in onCreate from the application's
 * BetComponentProvider. The caller must set listener, which is notified when the dialog is
 * dismissed. Four divider decorations add spacing only around Lottie and switch rows.
 */
package fr.taltanix.apps.maitre.bet.view

import adapter.AdapterItem
import analytics2.TrackerCollection
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bets.items.SwitchItem
import app.divider.DividerFilter
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import app.storage2.BetShakeSettings
import di.BetComponentProvider
import fastadapter.adapters.ItemAdapter
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.model.ShakeNFlashModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import mapping.GameIdMapper
import onboarding2.BodyItem
import onboarding2.CaptionItem
import onboarding2.ImageItem
import onboarding2.LottieItem
import onboarding2.SubtitleItem
import onboarding2.TextItem
import onboarding2.TitleItem
import res.DimenIds
import ui.base.TitledDialogFragment
import ui.binding2.RecyclerBinding

class HelpLayerBottomSheet : TitledDialogFragment(false) {

    companion object {

        /**
         * Each filter first checks the holder type, so a decoration adds spacing only for Lottie
         * or switch holders and then only where its DividerPosition test agrees.
         */
        private val START_SWIPE = DividerFilter { viewHolder, state, after ->
            viewHolder is LottieItem.LottieHolder &&
                DividerPosition.START.shouldDivide(viewHolder, state, after)
        }

        private val END_SWIPE = DividerFilter { viewHolder, state, after ->
            viewHolder is LottieItem.LottieHolder &&
                DividerPosition.END.shouldDivide(viewHolder, state, after)
        }

        private val MIDDLE_SWIPE = DividerFilter { viewHolder, state, after ->
            viewHolder is SwitchItem.SwitchViewHolder &&
                DividerPosition.MIDDLE_BEFORE.shouldDivide(viewHolder, state, after)
        }

        private val FOOTER_SWIPE = DividerFilter { viewHolder, state, after ->
            viewHolder is SwitchItem.SwitchViewHolder &&
                DividerPosition.END.shouldDivide(viewHolder, state, after)
        }

        /**
         * The game type is stored as its mapped id, and the bet preference is reduced to a flag
         * that is true only for RETAIL.
         */
        fun newInstance(model: ShakeNFlashModel, gameType: KNGameTypeEnum, betPref: KNBetPreferenceEnum): HelpLayerBottomSheet {
            val fragment = HelpLayerBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("fr.taltanix.apps.maitre.bet.view.MODELS", model)
            bundle.putString("fr.taltanix.apps.maitre.bet.view.GAME_ID", GameIdMapper.map(gameType))
            bundle.putBoolean("fr.taltanix.apps.maitre.bet.view.GAME_RETAIL", betPref == KNBetPreferenceEnum.RETAIL)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: RecyclerBinding

    /**
     * The list binding is inflated into the container the base dialog provides.
     */
    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup): Unit =
        let { binding = RecyclerBinding.inflate(inflater, container, true) }

    /**
     * The application context must implement BetComponentProvider, or the cast throws
     * ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        (context.applicationContext as BetComponentProvider).betComponent().injectHelpLayerBottomSheet(this)
    }

    /**
     * listener is lateinit, so dismissing before it is set throws
     * UninitializedPropertyAccessException. The callback fires before super.onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener.onShakeFinished()
        super.onDismiss(dialog)
    }

    /**
     * Data models
     */

    lateinit var shakeDataSource: BetShakeSettings

    lateinit var analytics: TrackerCollection

    lateinit var listener: Listener

    /**
     * itemsAdapter holds the rows and adapter wraps it for the RecyclerView; both are filled and
     * attached in onViewCreated.
     */
    private val itemsAdapter = ItemAdapter<AdapterItem<*>>()

    private val adapter = fastadapter.ItemListAdapter.from(itemsAdapter)

    /**
     * The value is read on first access, in onViewCreated. A missing argument then throws
     * IllegalArgumentException rather than failing earlier.
     */
    private val models: ShakeNFlashModel by lazy { arguments?.getParcelable<ShakeNFlashModel>("fr.taltanix.apps.maitre.bet.view.MODELS") ?: throw IllegalArgumentException("models must not be null") }

    private val gameId: String by lazy { arguments?.getString("fr.taltanix.apps.maitre.bet.view.GAME_ID") ?: throw IllegalArgumentException("gameId must not be null") }

    /**
     * A missing arguments bundle yields false, the same result getBoolean gives for an absent key.
     */
    private val isRetail: Boolean by lazy { arguments?.getBoolean("fr.taltanix.apps.maitre.bet.view.GAME_RETAIL") ?: false }

    /**
     * Every switch change is written straight to the settings, with no confirmation step.
     */
    private val onRetailChanged = { value: Boolean -> shakeDataSource.isShakeEnabled = value }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init view
        updateTitleView(models.title)
        val items = mutableListOf<AdapterItem<*>>()
        models.items.forEach {
            // This when is used as an expression without else, so a new HelpLayerModel subtype
            // needs its own branch here.
            val newItem = when (it) {
                is HelpLayerModel.H1 -> TitleItem(it.label)
                is HelpLayerModel.H2 -> CaptionItem(it.label)
                is HelpLayerModel.H3 -> BodyItem(it.label)
                is HelpLayerModel.Body -> TextItem(it.label)
                is HelpLayerModel.Footer -> SubtitleItem(it.label)
                is HelpLayerModel.Image -> ImageItem(it.drawable)
                is HelpLayerModel.Lottie -> LottieItem(it.image)
            }
            items.add(newItem)
        }
        // The switch always comes last, and its initial state is the current stored setting.
        models.toggle?.let { toggle ->
            items += SwitchItem(toggle, shakeDataSource.isShakeEnabled, onRetailChanged)
        }
        val res = resources
        binding.recyclerView.apply {
            // Section spacing goes after Lottie rows and before a switch in the middle; edge
            // spacing goes before Lottie rows and after a footer switch.
            addItemDecoration(LinearDividerDecoration(res.getDimensionPixelOffset(DimenIds.sectionSpacing), END_SWIPE))
            addItemDecoration(LinearDividerDecoration(res.getDimensionPixelOffset(DimenIds.sectionSpacing), MIDDLE_SWIPE))
            addItemDecoration(LinearDividerDecoration(res.getDimensionPixelOffset(DimenIds.edgeSpacing), START_SWIPE))
            addItemDecoration(LinearDividerDecoration(res.getDimensionPixelOffset(DimenIds.edgeSpacing), FOOTER_SWIPE))
            layoutManager = LinearLayoutManager(this@HelpLayerBottomSheet.context, RecyclerView.VERTICAL, false)
            adapter = this@HelpLayerBottomSheet.adapter
        }
        // Rows are set after the adapter is attached, so the list binds them at once.
        itemsAdapter.set(items)
    }

    interface Listener {

        fun onShakeFinished()
    }
}
