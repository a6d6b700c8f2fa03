package datetime

/**
 * Date and time of a draw: Klock's DateTime (Serializable, so it goes through a Parcel as is).
 */
typealias DrawDateTime = com.soywiz.klock.DateTime
