/*
 * Adapts a j0_2 node to the LayoutNode tree, deriving style, children, bounds, visibility, alpha
 * and an optional p_2 decoration from it. Children are rebuilt as fresh wrappers on each read and
 * ordered by a bounds comparator. The decoration search runs once per wrapper and is then cached.
 * Alpha is read by reflection from the node's x0_2 values, so one without a readable float field
 * simply drops out.
 */
package ui.layout.bounds

import a3.p_2
import a3.q_2
import androidx.compose.ui.Modifier
import d2.i_2
import d2.j_2
import n1.b_2
import n3.u_2
import t2.v_2
import t2.w_2
import t2.z_2
import ui.layout.tree.LayoutNode
import v2.b2_2
import v2.c1_2
import v2.g1_2
import v2.j0_2
import v2.k_2
import v2.m_2
import v2.x0_2

class NodeLayoutInfo(val node: j0_2) : LayoutNode {

    private val ownerNode = node

    // Walks the node chain, delegates included, for the first b2_2 node of kind mask 8;
    // a p_2 is built only when that node exposes a value.
    private val coordinator: Lazy<p_2?> = lazy {
        val chain = node.m0()
        val mask = g1_2.a(8)
        if ((c1_2.c(chain) and mask) != 0) {
            var head: Modifier.Node? = chain.k()
            while (head != null) {
                if ((head.z1() and mask) != 0) {
                    var current: Modifier.Node? = head
                    var stack: b_2<Modifier.Node>? = null
                    while (current != null) {
                        if (current is b2_2) {
                            return@lazy if (current.o0() != null) q_2.a(node, false) else null
                        }
                        // Only an m_2 that matches the mask has its delegates expanded; for
                        // delegates A (match), B, C (match), current first becomes A, then on C
                        // both A and C are pushed onto a 16-slot stack.
                        if ((current.z1() and mask) != 0 && current is m_2) {
                            var delegate: Modifier.Node? = current.Y1()
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.z1() and mask) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = b_2(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (current != null) {
                                            stack.b(current)
                                            current = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.v1()
                            }
                            // With a single match the walk descends into it without using the
                            // stack.
                            if (count == 1) {
                                continue
                            }
                        }
                        // Otherwise the next node to visit comes from k_2.b on the stack.
                        current = k_2.b(stack)
                    }
                }
                // Stops scanning later chain nodes once u1() has no mask bit, and the lazy then
                // yields null.
                if ((head.u1() and mask) == 0) {
                    break
                }
                head = head.v1()
            }
        }
        null
    }

    override val style: z_2 = ownerNode

    /**
     * Recomputed on each access, so every read allocates new wrappers, each with its own uncached
     * decoration.
     */
    override val children: List<LayoutNode>
        get() = node.K()
            .filter { it.n() }
            .map { layoutNodeOf(it) }
            .sortedWith(BoundsComparator())

    override val decoration: p_2?
        get() = coordinator.value

    override val clippedPercentage: Float
        get() {
            // Every x0_2 with a readable alpha contributes; for example, alphas 0.5 and 0.4 give
            // 0.2.
            return node.p().map { it.b() }
                .filterIsInstance<x0_2>()
                .map { readFloatField(it, "alpha") }
                .filterNotNull()
                .fold(1F) { sum, el ->
                    el * sum
                }
        }

    override val opacity: Float
        get() {
            // Alpha values multiply from 1, giving 1 when there is none.
            return node.p().map { it.b() }
                .filterIsInstance<x0_2>()
                .map { readFloatField(it, "alpha") }
                .filterNotNull()
                .fold(1F) { sum, el ->
                    el * sum
                }
        }

    override val bounds: i_2
        get() {
            // Falls back to node.q() when node.p() is empty.
            val coords: v_2 = node.p().firstOrNull()?.a() ?: node.q()
            return j_2.a(w_2.g(coords), u_2.c(coords.a()))
        }

    override val isVisible: Boolean
        get() {
            return !bounds.n()
        }

    internal class BoundsComparator : Comparator<LayoutNode> {
        override fun compare(a: LayoutNode, b: LayoutNode): Int {
            // Only i() of each bound is compared, so ties keep their filtered order because
            // sortedWith is stable.
            return a.bounds.i().compareTo(b.bounds.i())
        }
    }

    companion object {
        /**
         * Looks only at fields declared by the runtime class itself, not inherited ones. A missing
         * field, refused access or a value getFloat cannot read yields null, and any other
         * exception propagates.
         */
        fun readFloatField(target: x0_2, fieldName: String): Float? {
            return try {
                val field = target::class.java.getDeclaredField(fieldName)
                field.isAccessible = true
                field.getFloat(target)
            } catch (ignore: NoSuchFieldException) {
                null
            } catch (ignore: IllegalAccessException) {
                null
            } catch (ignore: IllegalArgumentException) {
                null
            }
        }
    }
}
