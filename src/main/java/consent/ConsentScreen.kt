/*
 * Names the two consent surfaces: the popup and the privacy center.
 */
package consent

enum class ConsentScreen { POPUP, PRIVACY_CENTER; }
