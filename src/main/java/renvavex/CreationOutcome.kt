/*
 * Empty marker interface that BetsCreationResult cases implement as outcomes.
 */
package renvavex

interface CreationOutcome
