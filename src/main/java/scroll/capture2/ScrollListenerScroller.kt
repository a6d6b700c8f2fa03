package scroll.capture2

import android.graphics.Rect

/**
 * Interface for listening to scroll events and managing scroller properties.
 */
interface ScrollListenerScroller : Scroller {

    /**
     * Observes scroll events and calls the provided callback when scrolling occurs.
     *
     * @param scrollListener Callback function that receives the scroll distance in pixels
     */
    suspend fun observeScroll(
        scrollListener: suspend (scrollDistance: Int) -> Unit,
    )

    /**
     * Retrieves the viewport rectangle of the scroller.
     *
     * @return Rect representing the visible area of the scroller
     */
    fun getViewportRect(): Rect

    /**
     * Gets the current scroll offset.
     *
     * @return Current scroll offset in pixels
     */
    fun getScrollOffset(): Int

    /**
     * Gets the identifier of the scroller.
     *
     * @return String containing the scroller's ID
     */
    fun getScrollerId(): String

    /**
     * Returns the maximum possible scroll distance.
     *
     * @return Maximum scroll distance in pixels
     */
    fun getMaxScroll(): Int
}
