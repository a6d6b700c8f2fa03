/*
 * Models a carousel entry as a sealed hierarchy, so a when over CarouselItem covers every case
 * without an else branch. An entry is either a game, which needs a sheet route, or an editorial
 * item, which needs a name.
 */
package banner2

sealed class CarouselItem {
    data class GameItem(
        val format: ThemeMode,
        val game: GameContent,
        val route: String? = null,
        val sheetRoute: String,
        val countdown: Countdown? = null
    ) : CarouselItem() {
        /**
         * Prints Game instead of GameItem, and EditoItem likewise prints Edito.
         */
        override fun toString(): String {
            return "Game(format=$format, game=$game, route=$route, sheetRoute=$sheetRoute, countdown=$countdown)"
        }
    }

    data class EditoItem(
        val logo: String?,
        val route: String?,
        val description: String?,
        val background: String?,
        val title: String?,
        val name: String
    ) : CarouselItem() {
        override fun toString(): String {
            return "Edito(logo=$logo, route=$route, description=$description, background=$background, title=$title, name=$name)"
        }
    }
}
