/*
 * Lists the three choices a user can make on the consent prompt.
 */
package consent

enum class ConsentAction { ACCEPT_ALL, REFUSE_ALL, SAVE; }
