/*
 * A click listener object that passes each tile click to the card's current onTileClickCallback.
 * When that callback is null, the click is ignored.
 */
package fr.taltanix.apps.maitre.tiles.carousel.components

internal class TileClickForwarder(private val component: PromotedVerticalComponent) : (Any) -> Unit {
    override fun invoke(item: Any) {
        component.onTileClickCallback?.invoke(item)
    }
}
