/*
 * Contract for values carrying an identifier, a date and a numeric timestamp.
 */
package app.time

import java.util.Date

interface TimestampedValue {
    val id: String
    val date: Date
    val timestamp: Long
}
