/*
 * Lists Joker+ content in a vertical RecyclerView that does not scroll on its own, in one of three
 * modes: bet choice, recap or summary. Each bind method first swaps in its divider decoration and
 * then replaces the rows, so the last bind called decides both content and spacing. Every row gets
 * a running number starting at 0, passed as its first constructor argument. Option rows report
 * clicks through actionListener, which forwards them to the callbacks set at that moment. The help
 * callback, however, is handed to HelpItem when bindBets builds it.
 */
package fr.taltanix.apps.maitre.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import app.ui.extensions.removeItemDecorations
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import fr.taltanix.apps.maitre.bet.model.jokerplus.JokerPlusSummaryModel
import dimens.DimenIds
import app.sheet.ui.HelpItem
import app.sheet.ui.JokerPlusOptionItem
import app.sheet.ui.MentionItem
import app.sheet.ui.ProfitItem
import app.sheet.ui.RecapItem
import model.jokerplus.JokerPlusBet
import model.jokerplus.JokerPlusDetails

class JokerPlusComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemList = ItemAdapter<IItem<*>>()

    private val adapter = FastAdapter.with(itemList)

    /**
     * Backing fields for the public callbacks. The values are typed Any, so callers receive
     * whatever game and stake objects the rows report.
     */
    private var helpClickListener: ((Any) -> Unit)? = null
    private var gameToggleListener: ((Any) -> Unit)? = null
    private var stakeToggleListener: ((Any, Any) -> Unit)? = null
    private var optionToggleListener: ((Any) -> Unit)? = null

    /**
     * Read only when bindBets builds the HelpItem, so it must be set before that call for the help
     * row to use it.
     */
    var onHelpClickListener: ((Any) -> Unit)?
        get() = helpClickListener
        set(value) {
            helpClickListener = value
        }

    var onGameToggleListener: ((Any) -> Unit)?
        get() = gameToggleListener
        set(value) {
            gameToggleListener = value
        }

    var onStakeToggleListener: ((Any, Any) -> Unit)?
        get() = stakeToggleListener
        set(value) {
            stakeToggleListener = value
        }

    var onOptionToggleListener: ((Any) -> Unit)?
        get() = optionToggleListener
        set(value) {
            optionToggleListener = value
        }

    /**
     * Lazy, so resources are read only on first use; bindBets uses this one, and the two other
     * binds use summaryItemDecorator.
     */
    private val betItemDecorator by lazy {
        LinearDividerDecoration(
            paddingPx = resources.getDimensionPixelOffset(DimenIds.betDividerHeight),
            filter = DividerPosition.MIDDLE_BEFORE
        )
    }

    private val summaryItemDecorator by lazy {
        LinearDividerDecoration(
            paddingPx = resources.getDimensionPixelOffset(DimenIds.summaryDividerHeight),
            filter = DividerPosition.MIDDLE_BEFORE
        )
    }

    /**
     * One shared listener for every option row. It reads the backing fields on each event, so
     * callbacks set after binding still get later clicks, and an event with no callback set is
     * dropped.
     */
    private val actionListener = object : JokerPlusOptionItem.JokerPlusActionListener {

        override fun onStakeSelected(game: Any, stake: Any) {
            stakeToggleListener?.invoke(game, stake)
        }

        override fun onOptionClicked(game: Any) {
            optionToggleListener?.invoke(game)
        }

        override fun onCheckToggled(game: Any) {
            gameToggleListener?.invoke(game)
        }

    }

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        itemAnimator = null
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false

        // Stable ids are turned on before the adapter is attached, because RecyclerView rejects
        // this change once the adapter has observers.
        adapter.setHasStableIds(true)
        setAdapter(adapter)

        isFocusable = false
    }

    /**
     * Removes every decoration first, so switching modes never stacks both dividers.
     */
    private fun applyItemDecoration(itemDecorator: ItemDecoration) {
        removeItemDecorations()
        addItemDecoration(itemDecorator)
    }

    fun bindBets(model: JokerPlusBet) {
        applyItemDecoration(betItemDecorator)

        // Diffs against the current rows rather than replacing them, with move detection on, so
        // only changed rows are updated when bets are rebound.
        FastAdapterDiffUtil.set(itemList, buildList {
            // The help row takes number 0, so games are numbered from 1; three games get 1, 2 and
            // 3.
            HelpItem(0, model.prize, helpClickListener)
                .let(::add)

            model.games.forEachIndexed { index, jokerPlusGame ->
                JokerPlusOptionItem(index + 1, jokerPlusGame, actionListener)
                    .let(::add)
            }
        }, true)
    }

    fun bindRecap(model: JokerPlusDetails) {
        applyItemDecoration(summaryItemDecorator)

        // Replaced in full without diffing: the profit row gets 0 and the recaps follow from 1.
        itemList.set(buildList {
            ProfitItem(0, model.profit)
                .let(::add)

            model.games.forEachIndexed { index, game ->
                RecapItem(index + 1, game)
                    .let(::add)
            }
        })
    }

    fun bindSummary(model: JokerPlusSummaryModel) {
        applyItemDecoration(summaryItemDecorator)

        itemList.set(buildList {
            // Offset for recap numbers: 1 with no mention, and 2 once a mention row takes number
            // 1.
            var increment = 1

            // Built with only its number, unlike bindRecap, which also passes a profit.
            ProfitItem(0)
                .let(::add)

            // A null or empty mention adds no row. With a mention and two games, the rows are
            // numbered 0, 1, 2, 3.
            model.mention?.let {
                if (it.isNotEmpty()) {
                    MentionItem(1, it)
                        .let(::add)

                    increment = 2
                }
            }

            model.games.forEachIndexed { index, recap ->
                RecapItem(index + increment, recap)
                    .let(::add)
            }
        })
    }

}
