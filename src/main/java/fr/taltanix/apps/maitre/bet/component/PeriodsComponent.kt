package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding2.RecyclerBinding3
import app.ui.common.SafeClickListener
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil as ItemListDiff
import dimens.DimenIds
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import res.DrawableIds
import app.ext.setTextOrHide
import compat.DrawableHelper
import com.mikepenz.fastadapter.adapters.ItemAdapter as ItemListAdapter
import java.util.concurrent.atomic.AtomicLong
import app.pack.model.SubscriptionModel
import app.bet.item.SubscriptionPeriodItem
import fastadapter.ItemListAdapter as RecyclerItemsAdapter

/**
 * Periods component is a custom view that displays a list of periods to select,
 * with a title, an optional warning and an optional help button.
 * Tapping on one of the periods items notifies [onPeriodClickListener].
 */
class PeriodsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = RecyclerBinding3.inflate(LayoutInflater.from(context), this)
    private val adapter = ItemListAdapter<SubscriptionPeriodItem>()
    /**
     * The current onPeriodClickListener is read at tap time, so assigning it later still reaches
     * rows that were already built.
     */
    private val itemClickListener: (Any) -> Unit = { onPeriodClickListener?.invoke(it) }

    init {
        binding.recyclerView.run {
            isFocusable = false
            // No item animator, so rebinding after a selection redraws rows without change
            // animations.
            itemAnimator = null
            // Stable ids come from the position index set in bindModel, so each row keeps its view
            // holder across rebinds.
            adapter = RecyclerItemsAdapter.from(this@PeriodsComponent.adapter).apply { setHasStableIds(true) }

            // Add a divider between the rows.
            addItemDecoration(
                LinearDividerDecoration(DrawableHelper.getDrawable(context, DrawableIds.divider), DividerPosition.MIDDLE_AFTER)
                    .apply { setMargin(resources.getDimensionPixelOffset(DimenIds.DIVIDER)) }
            )
        }
    }

    // Callbacks provided to listen to period item clicks, and periods explanation
    // button.
    var onPeriodClickListener: ((Any) -> Unit)? = null
    var onHelpClickListener: ((Any) -> Unit)? = null

    // Displays the model data in the view.
    fun bindModel(model: SubscriptionModel) {
        // Shows the warning, or hides it when there is none.
        binding.secondText.setTextOrHide(model.warning, View.GONE)

        binding.firstText.text = model.title

        // Show explanation button only if the model provides an explanation.
        binding.backButton.apply {
            model.explanation
                ?.let { explanation ->
                    visibility = View.VISIBLE

                    // Sets a safe click listener on the view to avoid multiple taps.
                    setOnClickListener(SafeClickListener(AtomicLong()) { onHelpClickListener?.invoke(explanation) })
                }
                ?: run {
                    // INVISIBLE keeps the help button's space, so the title does not shift when
                    // the explanation is absent.
                    visibility = View.INVISIBLE
                    setOnClickListener(null)
                }
        }

        // Ids are list positions, so rows are matched by index. Inserting a period at the front
        // rebinds every following row instead of moving them.
        ItemListDiff.set(
            adapter,
            model.items.mapIndexed { index, period ->
                SubscriptionPeriodItem(
                    id = index,
                    period = period,
                    onClickListener = itemClickListener
                )
            },
            false
        )
    }
}
