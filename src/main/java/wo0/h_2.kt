package wo0

/**
 * Date and time value (Klock's DateTime) under the name the shared code imports.
 */
typealias h_2 = com.soywiz.klock.DateTime
