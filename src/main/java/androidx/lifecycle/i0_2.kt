package androidx.lifecycle

/**
 * The lifecycle library's MutableLiveData under its renamed name.
 */
typealias i0_2<T> = MutableLiveData<T>
