package app.banner

sealed class ImageSource {
    data class Local(val resId: Int) : ImageSource()
    /**
     * uri may be null, so a Remote source can exist without an address.
     */
    data class Remote(val uri: String?) : ImageSource()
}
