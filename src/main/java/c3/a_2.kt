package c3

import androidx.compose.ui.text.AnnotatedString

/**
 * A new annotated string builder, under its renamed name (d_2.a_2()).
 */
fun AnnotatedString.Companion.a_2(): AnnotatedString.Builder = AnnotatedString.Builder()

/**
 * Appends the text, under its renamed name.
 */
fun AnnotatedString.Builder.i(text: String) = append(text)

/**
 * Pushes the style and returns its index for [l], under its renamed name.
 */
fun AnnotatedString.Builder.o(style: d0_2): Int = pushStyle(style)

/**
 * Pops the styles down to the given index, under its renamed name.
 */
fun AnnotatedString.Builder.l(index: Int) = pop(index)

/**
 * Builds the annotated string, under its renamed name.
 */
fun AnnotatedString.Builder.p(): AnnotatedString = toAnnotatedString()
