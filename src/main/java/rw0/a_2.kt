package rw0

import timber.log.Timber

/**
 * Timber under its renamed name: [a] is the forest of planted trees, [x] gives a tree that logs
 * with a tag, [w] plants a tree and [a_3] is the debug tree. Each letter stands for one Timber
 * call; per priority there is one with a message, one with a throwable and one with both.
 */
open class a_2(private val tree: Timber.Tree) {

    /** Debug. */
    fun a(message: String?, vararg args: Any?) = tree.d(message, *args)
    fun b(t: Throwable?) = tree.d(t)
    fun c(t: Throwable?, message: String?, vararg args: Any?) = tree.d(t, message, *args)

    /** Error. */
    fun d(message: String?, vararg args: Any?) = tree.e(message, *args)
    fun e(t: Throwable?) = tree.e(t)
    fun f(t: Throwable?, message: String?, vararg args: Any?) = tree.e(t, message, *args)

    /** Info. */
    fun k(message: String?, vararg args: Any?) = tree.i(message, *args)
    fun l(t: Throwable?) = tree.i(t)
    fun m(t: Throwable?, message: String?, vararg args: Any?) = tree.i(t, message, *args)

    /** Verbose. */
    fun q(message: String?, vararg args: Any?) = tree.v(message, *args)
    fun r(t: Throwable?) = tree.v(t)
    fun s(t: Throwable?, message: String?, vararg args: Any?) = tree.v(t, message, *args)

    /** Warning. */
    fun t(message: String?, vararg args: Any?) = tree.w(message, *args)
    fun u(t: Throwable?) = tree.w(t)
    fun v(t: Throwable?, message: String?, vararg args: Any?) = tree.w(t, message, *args)

    /** The forest: logs through every planted tree. */
    object Forest : a_2(Timber.Forest) {

        /** A tree for one call that logs with [tag]. */
        fun x(tag: String): a_2 = a_2(Timber.tag(tag))

        /** Plants [tree], so that it receives every later log call. */
        fun w(tree: Timber.Tree) = Timber.plant(tree)
    }

    /** Logs to logcat, with the calling class as tag. */
    class a_3 : Timber.DebugTree()

    companion object {
        @JvmField
        val a: Forest = Forest

        /** A tree for one call that logs with [tag]. */
        fun x(tag: String): a_2 = Forest.x(tag)
    }
}
