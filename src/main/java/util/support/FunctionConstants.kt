/*
 * Holds shared lambda instances, so each accessor returns the same object on every call.
 */
package util.support

private val identityFunction: (Any?) -> Any? = { it }

private val alwaysTrueFunction: (Any?) -> Boolean = { true }

private val nullFunction: (Any?) -> Any? = { null }

private val consumeFunction: (Any?) -> Unit = {}

private val consumeBiFunction: (Any?, Any?) -> Unit = { _, _ -> }

private val consumeTriFunction: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }

@Suppress("UNCHECKED_CAST")
fun <T> alwaysTrue(): (T) -> Boolean {
  // The unchecked cast holds for any T because the lambda never reads its argument.
  return alwaysTrueFunction as (T) -> Boolean
}

fun triConsumer(): (Any?, Any?, Any?) -> Unit {
  return consumeTriFunction
}
