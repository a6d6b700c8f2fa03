/*
 * Helpers for null-skipping adds, list compaction, position maps and pre-sized hash collections.
 */
package util.support

fun <T> MutableCollection<T>.addIfNotNull(
  value: T?
) {
  if (value != null) add(value)
}

// Sizing

// Initial capacity for n expected elements under the default load factor
private fun capacityFor(n: Int): Int =
  if (n >= 3) n + n / 3 + 1 else 3

/**
 * Sizes 0 and 1 return new lists, so only larger lists return the receiver itself, trimmed and
 * still mutable.
 */
fun <T> ArrayList<T>.compactList(): List<T> =
  when (size) {
    0 -> emptyList()
    1 -> listOf(single())
    else -> apply { trimToSize() }
  }

// Indexing

fun <K> Iterable<K>.toIndexMap(): Map<K, Int> {
  val map = LinkedHashMap<K, Int>()
  var index = 0
  for (key in this) {
    // A repeated key keeps its first position in the map but takes its last index, so [a, b, a]
    // gives {a=2, b=1}.
    map[key] = index
    index++
  }
  return map
}

// Creation shortcuts

fun <K, V> newHashMapWithCapacity(capacity: Int): HashMap<K, V> =
  HashMap(capacityFor(capacity))

/**
 * For example, 6 expected elements become 6 + 2 + 1 = 9, and anything below 3 becomes 3.
 */
fun <E> newHashSetWithCapacity(capacity: Int): HashSet<E> =
  HashSet(capacityFor(capacity))

fun <E> newLinkedHashSetWithCapacity(capacity: Int): LinkedHashSet<E> =
  LinkedHashSet(capacityFor(capacity))
