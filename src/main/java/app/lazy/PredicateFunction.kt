/*
 * One-argument function that also offers a Boolean test on its argument.
 */
package app.lazy

interface PredicateFunction<P : Any?, R : Any?> : Function1<P, R> {
    fun test(p: P): Boolean
}
