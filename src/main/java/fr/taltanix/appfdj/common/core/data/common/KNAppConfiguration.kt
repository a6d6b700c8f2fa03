/*
 * Bundles the site name, the version, a mobile flag and a time-zone offset in seconds.
 */
package fr.taltanix.appfdj.common.core.data.common

data class KNAppConfiguration(val siteName: String,
                              val version: String,
                              val mobile: Boolean,
                              val timeZoneOffsetSeconds: Int)
