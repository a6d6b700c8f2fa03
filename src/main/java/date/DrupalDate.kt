package date

/**
 * Start or end date of a Drupal countdown: Klock's DateTime (Serializable, so it goes through a
 * Parcel as is).
 */
typealias DrupalDate = com.soywiz.klock.DateTime
