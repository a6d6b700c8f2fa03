package app.size

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A interface for classes that know the dimensions of a [View].
 */
interface ViewSizeResolver<out T : View> : SizeResolver {

    /**
     * The view whose size is known.
     *
     * This property can be used to equate view targets.
     */
    val view: T

    /**
     * If true, subtract the view's horizontal and vertical padding from its width and height.
     */
    val subtractPadding: Boolean
}

/**
 * The implementation of [ViewSizeResolver.size] for view classes.
 * Suspends until the view's size is known.
 */
suspend fun <T : View> ViewSizeResolver<T>.resolve(): Size {
    return awaitSize()
}

private fun ViewSizeResolver<*>.computeDimension(
    param: Int,
    viewSize: Int,
    paddingSize: Int,
): Dimension? {
    // WRAP_CONTENT means the view sizes itself to its content, so no bound is reported on that
    // axis.
    if (param == WRAP_CONTENT) {
        return Dimension.Undefined
    }

    // An explicit layout size wins over the measured one: param 300 with padding 20 gives 280 px.
    // MATCH_PARENT and the -1 fallback go negative here and fall through to the measured size.
    val paramSize = param - paddingSize
    if (paramSize > 0) {
        return DimensionFactory.fromPixels(paramSize)
    }

    val viewSize = viewSize - paddingSize
    if (viewSize > 0) {
        return DimensionFactory.fromPixels(viewSize)
    }

    // Null means the view is not measured yet or padding consumes the whole size; callers then
    // wait for a layout pass.
    return null
}

/** Return this view's height or null if the height has not been measured yet. */
private val ViewSizeResolver<*>.heightDimension: Dimension?
    get() {
        val layoutParams = view.layoutParams
        // -1 equals MATCH_PARENT, so a view without layout params falls back to its measured
        // height.
        val height = layoutParams?.height ?: -1
        return computeDimension(
            param = height,
            viewSize = view.height,
            paddingSize = if (subtractPadding) view.paddingTop + view.paddingBottom else 0,
        )
    }

/** Return this view's width or null if the width has not been measured yet. */
private val ViewSizeResolver<*>.widthDimension: Dimension?
    get() {
        val layoutParams = view.layoutParams
        val width = layoutParams?.width ?: -1
        return computeDimension(
            param = width,
            viewSize = view.width,
            paddingSize = if (subtractPadding) view.paddingLeft + view.paddingRight else 0,
        )
    }

/**
 * Return this view's size, waiting for the next layout pass if it is not known yet.
 */
suspend fun <T : View> ViewSizeResolver<T>.awaitSize(): Size {
    // Prefer the size that is already known.
    computeSize()?.let { return it }

    // Await the next layout pass.
    return suspendCancellableCoroutine { continuation ->
        val viewTreeObserver = view.viewTreeObserver

        // Listen for the next layout pass.
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            // onPreDraw can fire again before removal takes effect, and resuming a continuation
            // twice throws, so resume must run once.
            private var isResumed = false

            override fun onPreDraw(): Boolean {
                // A layout pass has occurred.
                computeSize()?.let { size ->
                    // Remove the predraw listener once the size is known.
                    removeListener(viewTreeObserver, this)

                    if (!isResumed) {
                        isResumed = true // Guard against multiple calls to onPreDraw.
                        continuation.resume(size)
                    }
                }
                // Returning true lets the frame draw; the listener never cancels drawing.
                return true
            }
        }
        viewTreeObserver.addOnPreDrawListener(listener)
        // Without this, a cancelled request would leave the listener attached and holding the
        // continuation.
        continuation.invokeOnCancellation { removeListener(viewTreeObserver, listener) }
    }
}

/** Return this view's size or null if it has not been measured yet. */
private fun ViewSizeResolver<*>.computeSize(): Size? {
    // Both axes must be known; one unknown axis makes the whole size unknown.
    val widthDimension = widthDimension ?: return null
    val heightDimension = heightDimension ?: return null
    return Size(widthDimension, heightDimension)
}

/** Removes the listener from [viewTreeObserver], or from the view's current observer if that one is no longer alive. */
private fun ViewSizeResolver<*>.removeListener(
    viewTreeObserver: ViewTreeObserver,
    listener: ViewTreeObserver.OnPreDrawListener,
) {
    // Calls on a dead observer throw, and the captured one dies when the view gets a new observer.
    if (viewTreeObserver.isAlive) {
        viewTreeObserver.removeOnPreDrawListener(listener)
    } else {
        view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
