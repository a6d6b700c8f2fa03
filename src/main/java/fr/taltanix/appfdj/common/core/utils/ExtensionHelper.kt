/*
 * String, Boolean, Int and Long extensions for concatenation, 1/0 conversion and two-digit
 * zero-padded formatting through IntegerFormatter.
 */
package fr.taltanix.appfdj.common.core.utils

fun String.concat(sentence: String?) = if (sentence != null) this + sentence else this

fun String.concatSentence(sentence: String) = this + " " + sentence

fun Boolean.toNumericString()=if(this) "1" else "0"

fun Int.format2Digits() = IntegerFormatter(this).format2Digits();

fun Long.format2Digits() = IntegerFormatter(this.toInt()).format2Digits();

fun Boolean.toInt() = if (this) 1 else 0
