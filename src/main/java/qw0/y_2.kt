package qw0

/** Retrofit's @Url under its renamed name: the parameter is the URL to call. */
typealias y_2 = retrofit2.http.Url
