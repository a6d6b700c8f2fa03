/*
 * Day counting between millisecond timestamps, and two-digit padding.
 */
package app.util5

import java.util.concurrent.TimeUnit

fun Long.daysBetween(currentTimestamp: Long): Int {
  val countDifference: Long = this - currentTimestamp
  // toDays truncates toward zero before one is added, so 36 hours ahead gives 2.
  val days = TimeUnit.MILLISECONDS.toDays(countDifference) + 1

  return days.toInt()
}

fun Long.padTwoDigits() = if (this < 10) "0$this" else toString()
