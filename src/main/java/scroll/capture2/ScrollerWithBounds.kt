package scroll.capture2

import android.graphics.Rect

/**
 * Interface defining a scroller with visible bounds.
 *
 * This interface extends Scroller and adds functionality for retrieving visible bounds
 * and capturing scrolling operations with a callback.
 */
interface ScrollerWithBounds : Scroller {
    /**
     * Returns the bounds of the visible area of the scroller.
     *
     * @return Rect representing the visible bounds of the scroller
     */
    fun getVisibleBounds(): Rect

    /**
     * Captures the scroll operation and provides feedback through a callback.
     *
     * @param scrollerCallback Callback function that receives two pixel values, the captured views,
     *   the boundaries of the scrollable area and whether this is the last frame
     */
    suspend fun captureScroll(
        scrollerCallback: suspend (
            scrolledPixels: Int,
            scrollPixelsThisFrame: Int,
            capturedViews: List<CapturedView>,
            boundariesView: Rect,
            lastFrame: Boolean
        ) -> Unit
    )
}
