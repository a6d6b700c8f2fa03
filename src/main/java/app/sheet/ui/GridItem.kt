/*
 * Shows one grid as a list row. Its balls are mapped once into display models, and on each bind
 * they are pushed into the grid view together with the grid's price line.
 */
package app.sheet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.ball.GridNumberModel
import app.grid.ball.CellKind
import app.ui.list.GridItemBase
import fastadapter.SelectableItem
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.ui.grid.model.SimpleGridModel
import grid.mapping.buildPrimaryGridItems
import ui.binding2.PriceGridBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

/**
 * Grid item that draws the grid's balls as [GridNumberModel] entries
 * in the rejected-result state, together with the grid's price line.
 */
class GridItem(id: Long, private val grid: SimpleGridModel, gameType: KNGameTypeEnum) : GridItemBase<GridItem.GridHolder>(), SelectableItem<GridItem.GridHolder> {
	init {
		identifier = id
	}

	/**
	 * Mapped at construction, so repeated binds of a recycled holder reuse the same list instead
	 * of mapping the balls again.
	 */
	private val numbers: List<GridNumberModel> = grid.balls.buildPrimaryGridItems(gameType, CellKind.RESULT_REJECTED)

	override val layoutRes: Int = LayoutIds.item_grid
	override val type: Int = ViewIds.grid_id

	override fun bindViewHolder(holder: GridHolder, payloads: List<Any>) {
		super.bindViewHolder(holder, payloads)
		holder.bindGrid(grid, numbers)
	}

	override fun createViewHolder(v: View): GridHolder = GridHolder(v)

	class GridHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private val binding: PriceGridBinding = PriceGridBinding.bind(itemView)

		fun bindGrid(grid: SimpleGridModel, numbers: List<GridNumberModel>) {
			binding.run {
				// Inside binding.run, this.grid is the binding's grid view, not the model
				// parameter, which the next line reads as grid.
				this.grid.setBallModels(numbers)
				price.bindPrice(grid.name, grid.amount, grid.option, View.GONE)
			}
		}
	}
}
