package app.layout

import a3.b_2
import a3.c_2
import a3.m_2
import a3.p_2
import a3.s_2
import d2.g_2
import d2.h_2
import i4.b0_2
import kotlin.math.abs

/**
 * Returns true when there are fewer than two items, or when the summed vertical distance
 * between neighbouring items is smaller than the summed horizontal distance.
 */
private fun isClusterTight(items: List<p_2>): Boolean {
    // Zero or one item counts as tight, so a single selected child gives a one-by-one result
    // either way.
    if (items.size < 2) return true
    val minXY = items.zipWithNext { n1, n2 ->
        h_2.a(
            abs(g_2.m(n1.i().d()) - g_2.m(n2.i().d())),
            abs(g_2.n(n1.i().d()) - g_2.n(n2.i().d())),
        )
    }.reduce { a, b -> g_2.r(a, b) }
    // Compares the second component of the reduced pair with the first; true makes both callers
    // use the tight layout.
    return g_2.n(minXY) < g_2.m(minXY)
}

/**
 * Whether either of the two collection semantics keys is set on this node.
 */
fun p_2.isCollectionNode(): Boolean {
    val node = this
    return m_2.a(node.n(), s_2.a_5.a()) != null ||
            m_2.a(node.n(), s_2.a_5.y()) != null
}

/**
 * True when the row or column count is negative.
 */
private val b_2.isLazyCollection: Boolean
    get() = b() < 0 ||
            a() < 0

/**
 * Sets the collection info of [info] from the collection semantics of [node] or, failing that,
 * from the layout of its selected children.
 */
fun populateNodeInfo(
    node: p_2,
    info: b0_2
) {
    val collection = m_2.a(node.n(), s_2.a_5.a())
    // Explicit collection semantics take priority, and then the children are not inspected.
    if (collection != null) {
        info.p0(collection.toSize())
        return
    }

    var selectedNodes = emptyList<p_2>()

    // We are a collection, so gather the selected nodes, if any of them are selected
    if (m_2.a(node.n(), s_2.a_5.y()) != null) {
        val children = node.t()
        selectedNodes = children.mapNotNull {
            if (it.n().g(s_2.a_5.z())) {
                return@mapNotNull it
            }
            return@mapNotNull null
        }
    }

    // With no selected children, info is left unchanged.
    if (selectedNodes.isNotEmpty()) {
        val isClusterTight = isClusterTight(selectedNodes)

        // Three selected children give (1, 3) when tight and (3, 1) otherwise.
        val collectionInfo = b0_2.e_2.a(
            if (isClusterTight) 1 else selectedNodes.size,
            if (isClusterTight) selectedNodes.size else 1,
            false,
            0
        )
        info.p0(collectionInfo)
    }
}

/**
 * Sets the collection item info of [info] from the item semantics of [node] and, when [node] is a
 * selected child of a collection, from its position among the parent's selected children.
 */
fun populateItemInfo(
    node: p_2,
    info: b0_2
) {
    val collectionItem = m_2.a(node.n(), s_2.a_5.b())
    if (collectionItem != null) {
        info.q0(collectionItem.toItem(node))
    }

    // A node without a parent gets only its own item info.
    val parent = node.r() ?: return

    if (m_2.a(parent.n(), s_2.a_5.y()) != null) {
        val parentCollection = m_2.a(parent.n(), s_2.a_5.a())
        // Negative counts on the parent skip the position-based info.
        if (parentCollection != null && parentCollection.isLazyCollection) return

        // Unselected children keep only their own item info, if any.
        if (!node.n().g(s_2.a_5.z())) return

        val selectedItems = mutableListOf<p_2>()
        var collectionColumnIndex = 0

        val children = parent.t()
        children.forEach {
            if (it.n().g(s_2.a_5.z())) {
                selectedItems.add(it)
                // The index counts selected siblings with a smaller r0(), so the lowest gets 0 and
                // equal values share an index.
                if (it.q().r0() < node.q().r0()) collectionColumnIndex++
            }
        }
        if (selectedItems.isNotEmpty()) {
            val isClusterTight = isClusterTight(selectedItems)
            // When tight, the index goes in the third argument and the first is 0; otherwise the
            // reverse. Both spans are always 1.
            val collectionItemInfo = b0_2.f_2.a(
                if (isClusterTight) 0 else collectionColumnIndex,
                1,
                if (isClusterTight) collectionColumnIndex else 0,
                1,
                false,
                node.n().m(s_2.a_5.z()) { false }
            )
            if (collectionItemInfo != null) {
                info.q0(collectionItemInfo)
            }
        }
    }
}

/**
 * Converts the row and column counts into the accessibility collection info.
 */
private fun b_2.toSize(): b0_2.e_2 = b0_2.e_2.a(
    b(),
    a(),
    false,
    0,
)

/**
 * Converts the item position into the accessibility collection item info, marked as selected
 * according to [itemNode].
 */
private fun c_2.toItem(
    itemNode: p_2
): b0_2.f_2 =
    b0_2.f_2.a(
        c(),
        d(),
        a(),
        b(),
        false,
        itemNode.n().m(s_2.a_5.z()) { false }
    )
