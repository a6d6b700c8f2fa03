package scroll.capture2

import android.graphics.Rect
import android.view.View

import scroll.nativeview.NativeViewLight

/**
 * Interface providing callback functions used by scroll capture operations
 */
interface ScrollCaptureCallbacks {
    /**
     * Determines if a view is scrollable
     * @param view The view to check
     * @return true if view can scroll, false otherwise
     */
    fun isScrollable(view: View): Boolean

    /**
     * Checks if a view can be captured
     * @param view The view to check
     * @return true if view can be captured, false otherwise
     */
    fun canCapture(view: View): Boolean

    /**
     * Creates a scroller for Compose scrollable views
     * @param view The view to create scroller for
     * @param targetCoordinates Optional target coordinates
     * @return A Scroller instance or null if not applicable
     */
    fun getComposeScroller(view: View, targetCoordinates: Pair<Int, Int>? = null): Scroller?

    /**
     * Prepares a snapshot of a view
     * @param view The view to prepare
     * @param nativeViewLight Native view information
     * @param isSnapshotFromSrEnabled Whether snapshots from SR are enabled
     */
    fun prepareSnapshot(view: View, nativeViewLight: NativeViewLight, isSnapshotFromSrEnabled: Boolean)

    /**
     * Creates a snapshot of a view
     * @param view The view to capture
     * @param clipToParent Whether to clip the capture to the parent view
     * @param bitmapProvider Provides the bitmap data for a given area
     * @return CapturedView or null if view cannot be captured
     */
    fun createSnapshot(
        view: View,
        clipToParent: Boolean,
        bitmapProvider: ((Rect) -> String)?,
    ): CapturedView?
}
