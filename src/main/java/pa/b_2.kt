package pa

/** Glide's request Transition under the name the code uses. */
typealias b_2<R> = com.bumptech.glide.request.transition.Transition<R>
