package app.view.holder

/**
 * Marks a type that holds a view; it declares no members.
 */
interface ViewOwner
