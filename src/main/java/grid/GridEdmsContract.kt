package grid

/**
 * A stored grid whose numbers are kept as strings.
 */
interface GridEdmsContract {
    val numbers: List<String>
}
