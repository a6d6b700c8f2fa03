package qw0

/** Retrofit's @GET under its renamed name: the call is an HTTP GET. */
typealias f_2 = retrofit2.http.GET
