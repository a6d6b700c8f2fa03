package fdjprotect

/**
 * The protection level as the page sends it: the same codes as [GameHabitScoringCode].
 */
typealias FDJProtectCodeRemote = GameHabitScoringCode
