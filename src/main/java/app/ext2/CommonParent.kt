/*
 * Finds the nearest view that is both this view or one of its ancestors and other or one of its
 * ancestors. It collects this view's ancestor chain in a set, then walks up from other until it
 * reaches a member of the set.
 */
package app.ext2

import android.view.View

/**
 * 自身と other の共通の親を取得する
 *
 */
fun View.findCommonParent(other: View): View? {
    if (this === other) {
        return this // 同じViewの場合、自身を返す
    }

    val visited = mutableSetOf<View>()
    var currentView1: View? = this
    var currentView2: View? = other

    // 自身の祖先を収集する
    while (currentView1 != null) {
        visited.add(currentView1)
        // The walk stops at the first parent that is not a View.
        val parent2: View = currentView1.parent as? View ?: break
        currentView1 = parent2
    }

    // otherの祖先を調べ、共通の親を探す
    while (currentView2 != null) {
        if (visited.contains(currentView2)) {
            return currentView2
        }
        val parent1: View? = currentView2.parent as? View
        currentView2 = parent1
    }

    // 共通の親が見つからない場合はnullを返す
    return null
}
