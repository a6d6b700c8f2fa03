package app.banner

sealed class ImageSource {
    data class LocalImage(val resId: Int) : ImageSource()
    /**
     * uri may be null, so a RemoteImage source can exist without an address.
     */
    data class RemoteImage(val uri: String?) : ImageSource()
}
