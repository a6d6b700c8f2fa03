package app.sheet.ui

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import model.jokerplus.JokerPlusGame
import recycler.items.LayoutAdapter
import theme.FontIds
import ui.binding2.ActionButtonsBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class JokerPlusOptionItem(
    id: Int,
    private val viewModel: JokerPlusGame,
    private val actionListener: JokerPlusActionListener,
) : LayoutAdapter<JokerPlusOptionItem.ViewHolder>() {

    private val layoutId: Int = ViewIds.jokerPlusOptionItem
    private val spanSize: Int = LayoutIds.itemJokerPlusOption

    init {
        this.identifier = id.toLong()
    }

    override fun getType(): Int {
        return layoutId
    }

    override fun getLayoutRes(): Int {
        return spanSize
    }

    override fun bindViewHolder(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindOptions(viewModel, actionListener)
    }

    override fun createViewHolder(v: View) = ViewHolder(v)

    override fun unbindViewHolder(holder: ViewHolder) {
        super.unbindViewHolder(holder)
        holder.unbindOptions()
    }

    /**
     * Only the five selection and enable flags of the model are compared. The name, stake texts,
     * gameData and identifier are ignored, so items differing only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as JokerPlusOptionItem

        if (other.viewModel.isSelected != viewModel.isSelected) return false
        if (other.viewModel.isOptionEnabled != viewModel.isOptionEnabled) return false
        if (other.viewModel.isOptionSelected != viewModel.isOptionSelected) return false
        if (other.viewModel.isFirstStakeSelected != viewModel.isFirstStakeSelected) return false
        if (other.viewModel.isSecondStakeSelected != viewModel.isSecondStakeSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewModel.isSelected.hashCode()
        result = 31 * result + viewModel.isOptionEnabled.hashCode()
        result = 31 * result + viewModel.isOptionSelected.hashCode()
        result = 31 * result + viewModel.isFirstStakeSelected.hashCode()
        result = 31 * result + viewModel.isSecondStakeSelected.hashCode()
        return result
    }

    /**
     * The data arguments are the model's gameData and stake data, handed back unchanged.
     */
    interface JokerPlusActionListener {
        fun onOptionClicked(data: Any)
        fun onStakeSelected(data: Any, stakeData: Any)
        fun onCheckToggled(data: Any)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ActionButtonsBinding.bind(itemView)

        fun bindOptions(viewModel: JokerPlusGame, jokerPlusActionListener: JokerPlusActionListener) {
            with(binding.checkBox) {
                // Detach first, so setting isChecked from the model does not fire onCheckToggled
                // for a recycled row.
                setOnCheckedChangeListener(null)
                text = viewModel.name
                isChecked = viewModel.isSelected

                typeface = if (viewModel.isSelected) {
                    ResourcesCompat.getFont(context, FontIds.selectedFont)
                } else {
                    ResourcesCompat.getFont(context, FontIds.unselectedFont)
                }

                // The check state follows the model; the listener decides whether it changes.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (viewModel.isSelected != isChecked) {
                        // Setting isChecked here calls this listener again, but the states then
                        // match, so the guard stops any loop.
                        buttonView.isChecked = viewModel.isSelected
                        jokerPlusActionListener.onCheckToggled(viewModel.gameData)
                    }
                }
            }
            // secondButton shows the first stake, thirdButton the second, and firstButton the
            // option.
            with(binding.secondButton) {
                text = viewModel.firstStakeValue
                isSelected = viewModel.isFirstStakeSelected
                setOnClickListener {
                    jokerPlusActionListener.onStakeSelected(viewModel.gameData, viewModel.firstStakeData)
                }
            }
            with(binding.thirdButton) {
                text = viewModel.secondStakeValue
                isSelected = viewModel.isSecondStakeSelected
                setOnClickListener {
                    jokerPlusActionListener.onStakeSelected(viewModel.gameData, viewModel.secondStakeData)
                }
            }
            with(binding.firstButton) {
                text = viewModel.optionValue
                isSelected = viewModel.isOptionSelected
                // A disabled option still shows its selection state but does not run its click
                // listener.
                isEnabled = viewModel.isOptionEnabled
                setOnClickListener {
                    jokerPlusActionListener.onOptionClicked(viewModel.gameData)
                }
            }
        }

        /**
         * These listeners capture this item's model, so they are dropped before the holder is
         * reused.
         */
        fun unbindOptions() {
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.secondButton.setOnClickListener(null)
            binding.thirdButton.setOnClickListener(null)
            binding.firstButton.setOnClickListener(null)
        }
    }
}
