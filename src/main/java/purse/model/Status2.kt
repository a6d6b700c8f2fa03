/*
 * Sealed status; Disconnected is declared here and Loading extends it from its own file.
 */
package purse.model

sealed class Status2 {
    data object Disconnected : Status2()
}
