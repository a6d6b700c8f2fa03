package collections.builder

import java.io.Serializable

/** An implementation of a mutable [Set] which is used as a result of building a read-only [Set]. */
class SetBuilder<E>(private val backing: MapBuilder<E, *>) : AbstractMutableSet<E>(), Set<E>, Serializable {

    /** Creates an empty set builder. */
    constructor() : this(MapBuilder())

    override val size: Int get() = backing.size

    override fun add(element: E): Boolean = backing.addKey(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        // Checking mutability before delegating makes a built set reject addAll even for an empty
        // collection, where add would never be called.
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    /** Builds and returns a read-only [Set] with the content of this set builder. */
    fun build(): Set<E> {
        backing.build()
        // A non-empty result is this builder instance itself; an empty one is the shared EMPTY set
        // instead.
        return if (size > 0) this else EMPTY
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    private companion object {
        /**
         * One instance serves every element type, because a set of Nothing can hold no elements.
         */
        private val EMPTY = SetBuilder<Nothing>(MapBuilder.empty())
    }
}
