/*
 * Enumerates fourteen game kinds, with UNKNOWN declared last and so holding the highest ordinal.
 */
package app.betting.model

enum class GameType2 {
  EUROMILLIONS,
  LOTO,
  SUPER_LOTO,
  GRAND_LOTO,
  MY_MILLION,
  RAFFLE_LOTO,
  RAFFLE_SUPER_LOTO,
  RAFFLE_GRAND_LOTO,
  RAFFLE_EURODREAMS,
  KENO,
  AMIGO,
  EURODREAMS,
  CRESCENDO,
  UNKNOWN;
}
