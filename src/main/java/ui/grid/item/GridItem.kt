/*
 * Base class for list items that draw a game grid. At construction it turns the model's primary
 * and optional secondary numbers into cell models. On bind it either draws the whole grid or, when
 * payloads are present, hands them to partialBind. Identity comes from the model's data id, and
 * content equality from a fixed set of model fields. GridDiffCallback builds on both of these to
 * decide whether subclasses get a full or a targeted refresh.
 */
package ui.grid.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.ball.CellKind
import app.grid.ball.GridNumberModel
import fr.taltanix.apps.maitre.ui.base.component.PriceComponent
import fr.taltanix.apps.maitre.ui.base.view.PassiveGridComponent
import fr.taltanix.apps.maitre.ui.grid.model.GridModel
import grid.mapping.buildPrimaryGridItems
import recycler.items.ItemBase
import recycler.items.LayoutAdapter
import diff.DiffCallback

abstract class GridItem<T : GridItem.GridViewHolder>(val model: GridModel,
                                                              primaryGridType: CellKind,
                                                              secondaryGridType: CellKind) : LayoutAdapter<T>() {

    /**
     * An empty payload list means a full bind, so subclasses overriding partialBind only ever see
     * non-empty payloads.
     */
    final override fun bindView(holder: T, payloads: List<Any>) {
        super.bindView(holder, payloads)
        if(payloads.isEmpty()) bindGrid(holder, model, numbers, secondaryNumbers)
        else partialBind(holder, model, numbers, secondaryNumbers, payloads)
    }

    override fun unbindView(holder: T) {
        super.unbindView(holder)
        holder.reset()
    }

    open fun bindGrid(holder: T, grid: GridModel, numbers: List<GridNumberModel>, secondaryNumbers: List<GridNumberModel>?) {
        holder.bindGrid(grid, numbers, secondaryNumbers, matching)
    }

    open fun partialBind(holder: T, grid: GridModel, numbers: List<GridNumberModel>, secondaryNumbers: List<GridNumberModel>?, payloads: List<Any>) {
    }

    /**
     * The identifier always comes from model.data.id, and any attempt to set it throws.
     */
    final override var identifier: Long
        get() = model.data.id.toLong()
        set(_) = throw UnsupportedOperationException("cannot change identifier")

    /**
     * Compares only the listed model fields. The data id and subTitle are not part of equality,
     * although subTitle is drawn by bindGrid.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GridItem<*>
        return model.gameType == other.model.gameType &&
                model.disabled == other.model.disabled &&
                model.favorite == other.model.favorite &&
                model.selected == other.model.selected &&
                model.flashInProgress == other.model.flashInProgress &&
                model.numbers == other.model.numbers &&
                model.secondaryNumbers == other.model.secondaryNumbers &&
                model.option == other.model.option &&
                model.title == other.model.title
    }

    override fun hashCode() = model.hashCode()

    /**
     * Mutable flag passed to the grid view on each full bind. Changing it does not redraw an
     * already bound holder.
     */
    var matching = false

    /**
     * Built once when the item is created, so the cell models reflect the model as it was at
     * construction.
     */
    private val numbers : List<GridNumberModel> =
            model.numbers.buildPrimaryGridItems(model.gameType, primaryGridType)

    /**
     * Null when the model has no secondary numbers, and that null is passed on unchanged to the
     * holder.
     */
    private val secondaryNumbers : List<GridNumberModel>? =
        model.secondaryNumbers?.let { it.buildPrimaryGridItems(model.gameType, secondaryGridType) }

    abstract class GridItemBase<T : GridItem<*>> : ItemBase<T>()

    abstract class GridViewHolder protected constructor(view: View, private val gridPrice: PriceComponent, private val gridView: PassiveGridComponent) : RecyclerView.ViewHolder(view) {
        /**
         * Draws the balls first, then the price header from the grid's title, subtitle and option.
         */
        open fun bindGrid(grid: GridModel, numbers: List<GridNumberModel>, secondaryNumbers: List<GridNumberModel>?, matching: Boolean) {
            gridView.setBallModels(numbers, matching)
            gridPrice.bindPrice(grid.title, grid.subTitle, grid.option, 8)
        }

        /**
         * Called from GridItem.unbindView; the base version does nothing.
         */
        open fun reset() {
        }
    }

    abstract class GridDiffCallback<T : GridItem<*>> : DiffCallback<T> {
        /**
         * Items are the same row when their identifiers, which come from the data id, match.
         */
        final override fun areItemsTheSame(oldItem: T, newItem: T) = (oldItem.identifier == newItem.identifier)

        /**
         * Contents match only when the items are equal and the subclass also reports the same
         * content.
         */
        final override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem && isSameContent(oldItem.model, newItem.model)

        abstract fun isSameContent(oldGrid: GridModel, newGrid: GridModel): Boolean

        /**
         * Equal items get the subclass payload, and unequal items always get the force-update
         * payload.
         */
        final override fun getChangePayload(oldItem: T, oldItemPosition: Int, newItem: T, newItemPosition: Int): Any {
            return if (oldItem == newItem) changePayload(oldItem.model, newItem.model) else forceUpdatePayload()
        }

        abstract fun forceUpdatePayload(): Any

        abstract fun changePayload(oldGrid: GridModel, newGrid: GridModel): Any
    }


}
