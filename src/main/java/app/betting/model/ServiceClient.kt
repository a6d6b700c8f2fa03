/*
 * Holds a phone number and a description together as non-null strings.
 */
package app.betting.model

data class ServiceClient(
    val serviceClientPhoneNumber: String,
    val serviceClientDescription: String
)
