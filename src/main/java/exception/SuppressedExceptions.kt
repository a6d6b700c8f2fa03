/*
 * Adds one throwable to another's suppressed list through reflection on Throwable's public
 * methods, looked up once when the nested cache object is first used. Both operations are open, so
 * subclasses can replace them.
 */
package exception

import java.lang.reflect.Method
import strategy.DefaultSuppressionStrategy
import strategy.SuppressionStrategy

open class SuppressedExceptions {

    /**
     * Reflective handles to Throwable's suppressed-exception methods, null when absent.
     */
    private object ReflectionCache {

        /**
         * Takes the first public method named addSuppressed whose last parameter is a Throwable;
         * when none exists this stays null and addSuppressed below does nothing.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods
            .firstOrNull { method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.lastOrNull() == Throwable::class.java
            }

        val getSuppressedMethod: Method? = Throwable::class.java.methods
            .firstOrNull { method ->
                method.name == "getSuppressed"
            }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): SuppressionStrategy = DefaultSuppressionStrategy()
}
