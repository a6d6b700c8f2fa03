/*
 * Root sealed type that NamedModel and CertificationData extend, so matches over it can be
 * exhaustive.
 */
package app.mission.ui

sealed class SealedUiModel
