package qw0

/** Retrofit's @POST under its renamed name: the call is an HTTP POST. */
typealias o = retrofit2.http.POST
