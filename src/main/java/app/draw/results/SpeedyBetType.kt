/*
 * Three overloads of one selector, one for each tracking type: each returns speedyType when the
 * format is SPEEDY_BET, and defaultType otherwise.
 */
package app.draw.results

import app.action.ConfirmTracking
import app.action.CrossSellTracking
import app.bet.display.BetTrackingEvent
import bet.detail.model.BetFormat

/**
 * For example, every format other than SPEEDY_BET, including any added later, yields defaultType.
 */
fun BetFormat.selectSpeedyOrDefault(defaultType: ConfirmTracking, speedyType: ConfirmTracking): ConfirmTracking =
  if (this == BetFormat.SPEEDY_BET) speedyType else defaultType

fun BetFormat.selectSpeedyOrDefault(defaultType: CrossSellTracking, speedyType: CrossSellTracking): CrossSellTracking =
  if (this == BetFormat.SPEEDY_BET) speedyType else defaultType

fun BetFormat.selectSpeedyOrDefault(defaultType: BetTrackingEvent, speedyType: BetTrackingEvent):
  BetTrackingEvent = if (this == BetFormat.SPEEDY_BET) speedyType else defaultType
