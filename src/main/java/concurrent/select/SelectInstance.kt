/*
 * The contract a clause source uses to try a selection and to store results.
 */
package concurrent.select

import kotlin.coroutines.CoroutineContext

interface SelectInstance<in R> {
    val context: CoroutineContext
    fun trySelect(clauseObject: Any, result: Any?): Boolean
    fun setResult(internalResult: Any?)
}
