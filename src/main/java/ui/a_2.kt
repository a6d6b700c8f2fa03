package ui

import com.google.firebase.Firebase

/** The Firebase entry point under its renamed name: [a] is the [Firebase] object itself. */
object a_2 {
    @JvmField
    val a: Firebase = Firebase
}
