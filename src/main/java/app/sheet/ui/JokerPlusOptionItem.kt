/*
 * Shows one game as a row with a check box, an option button and two stake buttons. Binding copies
 * the model's name, values and flags onto the views and installs listeners that report user
 * actions to JokerPlusActionListener with the game's data. View state changes only through a later
 * rebind with a new model. Equality and hashing look only at the model's selection and enabled
 * flags.
 */
package app.sheet.ui

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import model.jokerplus.JokerPlusGameModel
import recycler.items.LayoutAdapter
import fonts.FontIds
import ui.binding2.ActionButtonsBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class JokerPlusOptionItem(
    id: Int,
    private val viewModel: JokerPlusGameModel,
    private val actionListener: JokerPlusActionListener,
) : LayoutAdapter<JokerPlusOptionItem.ViewHolder>() {

    private val layoutId: Int = ViewIds.jokerPlusOptionItem
    private val spanSize: Int = LayoutIds.itemJokerPlusOption

    init {
        this.identifier = id.toLong()
    }

    override val type: Int
        get() = layoutId

    override val layoutRes: Int
        get() = spanSize

    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindOptions(viewModel, actionListener)
    }

    override fun createViewHolder(v: View) = ViewHolder(v)

    override fun unbindViewHolder(holder: ViewHolder) {
        super.unbindViewHolder(holder)
        holder.unbindOptions()
    }

    /**
     * Items are equal when their models agree on the five flags below; names, stake and option
     * texts, game data and the identifier are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as JokerPlusOptionItem

        if (other.viewModel.selected != viewModel.selected) return false
        if (other.viewModel.optionEnabled != viewModel.optionEnabled) return false
        if (other.viewModel.optionSelected != viewModel.optionSelected) return false
        if (other.viewModel.firstStakeSelected != viewModel.firstStakeSelected) return false
        if (other.viewModel.secondStakeSelected != viewModel.secondStakeSelected) return false

        return true
    }

    /**
     * Hashes the same five flags that equals compares, folded with 31, so equal items always get
     * equal hash codes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + viewModel.selected.hashCode()
        result = 31 * result + viewModel.optionEnabled.hashCode()
        result = 31 * result + viewModel.optionSelected.hashCode()
        result = 31 * result + viewModel.firstStakeSelected.hashCode()
        result = 31 * result + viewModel.secondStakeSelected.hashCode()
        return result
    }

    /**
     * Callbacks for the row's three kinds of action; each receives the model's gameData, and a
     * stake click also gets that stake's data.
     */
    interface JokerPlusActionListener {
        fun onOptionClicked(data: Any)
        fun onStakeSelected(data: Any, stakeData: Any)
        fun onCheckToggled(data: Any)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ActionButtonsBinding.bind(itemView)

        fun bindOptions(viewModel: JokerPlusGameModel, jokerPlusActionListener: JokerPlusActionListener) {
            with(binding.checkBox) {
                // Removes the previous listener before isChecked is set, so restoring a recycled
                // row's state does not report a toggle for another game.
                setOnCheckedChangeListener(null)
                text = viewModel.name
                isChecked = viewModel.selected

                typeface = if (viewModel.selected) {
                    ResourcesCompat.getFont(context, FontIds.highlighted)
                } else {
                    ResourcesCompat.getFont(context, FontIds.regular)
                }

                // The check state follows the model; the listener decides whether it changes.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (viewModel.selected != isChecked) {
                        // Puts the box back to the model's state before reporting; the revert
                        // fires this listener again, but isChecked then equals selected, so
                        // nothing more is reported. Example: selected is false, a tap sets true,
                        // the box is reset to false and onCheckToggled runs once.
                        buttonView.isChecked = viewModel.selected
                        jokerPlusActionListener.onCheckToggled(viewModel.gameData)
                    }
                }
            }
            // The second button shows the first stake and the third button the second; isSelected
            // mirrors each stake's flag.
            with(binding.secondButton) {
                text = viewModel.firstStakeValue
                isSelected = viewModel.firstStakeSelected
                setOnClickListener {
                    jokerPlusActionListener.onStakeSelected(viewModel.gameData, viewModel.firstStakeData)
                }
            }
            with(binding.thirdButton) {
                text = viewModel.secondStakeValue
                isSelected = viewModel.secondStakeSelected
                setOnClickListener {
                    jokerPlusActionListener.onStakeSelected(viewModel.gameData, viewModel.secondStakeData)
                }
            }
            with(binding.firstButton) {
                text = viewModel.optionValue
                isSelected = viewModel.optionSelected
                // isEnabled is set only on this button.
                isEnabled = viewModel.optionEnabled
                setOnClickListener {
                    jokerPlusActionListener.onOptionClicked(viewModel.gameData)
                }
            }
        }

        /**
         * Removes all four listeners so a detached row cannot report actions for the game it last
         * showed.
         */
        fun unbindOptions() {
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.secondButton.setOnClickListener(null)
            binding.thirdButton.setOnClickListener(null)
            binding.firstButton.setOnClickListener(null)
        }
    }
}
