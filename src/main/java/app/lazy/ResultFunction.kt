/*
 * Marker type for a one-argument function from P to R.
 */
package app.lazy

interface ResultFunction<P : Any?, R : Any?> : Function1<P, R>
