package nw0

/** Retrofit's Response under its renamed name: the HTTP response of a call, with its body. */
typealias c0_2<T> = retrofit2.Response<T>
