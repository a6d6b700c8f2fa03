package xk

/**
 * The app's list diff callback (diff.DiffCallback), under the name the list code uses.
 */
typealias a_2<Item> = diff.DiffCallback<Item>
