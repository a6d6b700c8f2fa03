/*
 * Enumerates three consent levels: opt-in, exempt and opt-out.
 */
package analytics2

enum class ConsentState {
    OPTIN,
    EXEMPT,
    OPTOUT;
}
