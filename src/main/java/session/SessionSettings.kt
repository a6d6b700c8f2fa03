package session

/**
 * The session settings the core component hands out through sessionSettings(). No caller reads a
 * member of it yet.
 */
interface SessionSettings
