/*
 * Marks views as pooling containers and lets each view hold recycle listeners. The marker and each
 * view's PoolingContainerListenerHolder both live in view tags, so this state travels with the
 * views. Recycle notifications walk a subtree and attach an empty holder to any view that lacks
 * one.
 */
package app.view

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.descendants

/** Tag key under which each view keeps its [PoolingContainerListenerHolder]. */
private val poolingContainerTagKey: Int = DesignTokens.poolingContainerTagKey

/**
 * isPoolingContainer treats a missing or non-Boolean tag under this key as false.
 */
private val isPoolingContainerTagKey: Int = DesignTokens.isPoolingContainerTagKey
/**
 * @return `true` if this [View] has been marked as a pooling container
 * through [setPoolingContainer].
 */
fun View.isPoolingContainer(): Boolean = getTag(isPoolingContainerTagKey) as? Boolean ?: false

/**
 * Marks or unmarks this [View] as a pooling container.
 */
fun View.setPoolingContainer(value: Boolean) {
    setTag(isPoolingContainerTagKey, value)
}

private fun View.getOrCreateHolder(): PoolingContainerListenerHolder {
    // A non-null tag of another type under this key makes this cast throw ClassCastException.
    val holder = getTag(poolingContainerTagKey) as PoolingContainerListenerHolder?
    return if (holder != null) {
        holder
    } else {
        val newHolder = PoolingContainerListenerHolder()
        setTag(poolingContainerTagKey, newHolder)
        newHolder
    }
}

internal fun View.notifyDescendantsRecycled() {
    // allViews includes this view itself, whereas the descendants sequence in
    // notifyChildrenRecycled skips the receiver.
    for (view in allViews) {
        view.getOrCreateHolder().onRecycled()
    }
}

internal fun ViewGroup.notifyChildrenRecycled() {
    for (view in descendants) {
        view.getOrCreateHolder().onRecycled()
    }
}

internal fun View.isWithinPoolingContainer(): Boolean {
    for (ancestor in ancestors) {
        // ancestors yields ViewParent objects, and not all of them are views, so each one is
        // type-checked first.
        if (ancestor is View && ancestor.isPoolingContainer()) {
            return true
        }
    }
    return false
}

@SuppressLint("ExecutorRegistration")
internal fun View.addPoolingContainerListener(
    listener: PoolingContainerListener,
) {
    getOrCreateHolder().addListener(listener)
}

@SuppressLint("ExecutorRegistration")
internal fun View.removePoolingContainerListener(
    listener: PoolingContainerListener,
) {
    getOrCreateHolder().removeListener(listener)
}
