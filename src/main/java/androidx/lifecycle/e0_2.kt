package androidx.lifecycle

/**
 * The lifecycle library's LiveData under its renamed name.
 */
typealias e0_2<T> = LiveData<T>
