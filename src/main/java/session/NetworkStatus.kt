package session

/**
 * The network status the core component hands out through networkStatus(). No caller reads a
 * member of it yet.
 */
interface NetworkStatus
