package di

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the feature components built on top of the core component, one per component type, so
 * that the screens of a feature share the same component.
 */
interface ComponentCache {

    /** The component cached for [type], or null when none has been put yet. */
    fun <T : Any> get(type: Class<T>): T?

    /** Caches [component] for [type], replacing any earlier one. */
    fun <T : Any> put(type: Class<T>, component: T)

    /** Cache held in memory for the life of the core component. */
    class Impl : ComponentCache {
        private val components = ConcurrentHashMap<Class<*>, Any>()

        override fun <T : Any> get(type: Class<T>): T? = components[type]?.let(type::cast)

        override fun <T : Any> put(type: Class<T>, component: T) {
            components[type] = component
        }
    }
}
