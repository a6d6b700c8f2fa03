/*
 * Maps each Destination to a display title and to a comma-separated list of tile kinds, where only
 * HOME starts with a Hero tile.
 */
package app.page.labels

import app.variation.model.Destination

fun Destination.pageTitle(): String = when (this) {
    Destination.HOME -> "Homepage"
    Destination.CATALOG -> "Catalogue"
    Destination.POST_REGISTRATION -> "Post-inscription"
}

fun Destination.tileLayout(): String = when (this) {
    Destination.HOME -> "Hero,Tile,Tile"
    Destination.CATALOG, Destination.POST_REGISTRATION -> "Tile"
}
