package il

/**
 * Dagger's Lazy under its renamed name: [dagger.Lazy.get] builds the value on first use and hands
 * back the same one afterwards.
 */
typealias a_2<T> = dagger.Lazy<T>
