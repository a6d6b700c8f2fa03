package p10

/**
 * The CircularProgressView styleable under the renamed names the view reads: O is the attribute
 * set, P to S the indexes of its background color, circle color, stroke size and max.
 */
object j_2 {
    val O: IntArray = p10.R.styleable.CircularProgressView
    val P: Int = p10.R.styleable.CircularProgressView_circularProgressBackgroundColor
    val Q: Int = p10.R.styleable.CircularProgressView_circularProgressColor
    val R: Int = p10.R.styleable.CircularProgressView_circularProgressSize
    val S: Int = p10.R.styleable.CircularProgressView_circularProgressMax
}
