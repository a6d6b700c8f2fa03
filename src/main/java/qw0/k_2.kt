package qw0

/** Retrofit's @Headers under its renamed name: fixed headers of the call. */
typealias k_2 = retrofit2.http.Headers
