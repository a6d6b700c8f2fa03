package datetime

/**
 * Date and time value (Klock's DateTime) under the name the shared code imports.
 */
typealias DateTime = com.soywiz.klock.DateTime
