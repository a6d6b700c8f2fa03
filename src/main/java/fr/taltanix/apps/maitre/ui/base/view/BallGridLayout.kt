/*
 * Lays out a grid of balls inside an Android view in two passes. onMeasure sorts the balls, works
 * out how many fit per row and whether the side-by-side (tablet) arrangement applies, and stores
 * that row, column and flag state. layoutBalls then reads that stored state and reports each
 * ball's top-left position through a callback, so onMeasure must run before it. Without a
 * SpecialBallConfig, all balls flow in plain rows. With one, regular balls, separators and special
 * balls go into separate blocks, stacked or set side by side. configureDrawable fits a drawable
 * into one ball cell, and createBalls builds sample ball lists.
 */
package fr.taltanix.apps.maitre.ui.base.view

import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import app.grid.ball.BallStyle
import app.grid.ball.GridNumberModel
import theme.BallColors
import theme.BallDrawables
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

/**
 * Generic over the ball type, so callbacks get the caller's own ball objects back. ballSize and
 * ballSpacing are added straight to view padding, so they share its pixel unit.
 */
internal class BallGridLayout<T : BallGridLayout.Ball2>(
    val ballSize: Int,
    private val ballSpacing: Int,
    maxBallCountPerRow: Int,
    private val specialConfig: SpecialBallConfig<T>? = null,
) {
    /**
     * A count below 1 means no row limit. Either way the coerceIn ranges built on this value are
     * never empty, since the upper bound is at least 1.
     */
    private val maxBallsPerRow = if (maxBallCountPerRow < 1) Int.MAX_VALUE else maxBallCountPerRow

    /**
     * Written by onMeasure. In the tablet arrangement it holds the regular block's row count,
     * which layoutHorizontal divides the regular balls by to get that block's balls per row.
     */
    private var rowCount = 0
    /**
     * True when special balls sit to the right of the regular balls, false when they are stacked
     * below them. Set only by onMeasure.
     */
    private var tabletLayout = false
    /**
     * Columns that fit the measured width. Stays 1 until the first onMeasure call.
     */
    private var ballsPerRow = 1

    /**
     * Scratch rectangles reused by configureDrawable, so each call allocates nothing.
     */
    private val sourceRect = RectF()
    private val targetRect = RectF()

    /**
     * Only the model's isSpecial and isSeparator flags affect where a ball is placed.
     */
    interface Ball2 {
        val model: GridNumberModel
    }

    /**
     * Reports each ball's left and top through ballCallback, measured from the view's padding. The
     * step between balls is ball size plus spacing, e.g. 40 + 8 gives 48 px per column and per
     * row.
     */
    fun layoutBalls(view: View, balls: List<T>, ballCallback: (T, Int, Int) -> Unit) {
        val paddingLeft = view.paddingLeft
        val paddingTop = view.paddingTop

        val spacing = (ballSpacing + this.ballSize).toDouble()

        val specialBallConfig = specialConfig
        // With no config nothing is split, so balls flow row by row. Only shouldBreakRow's
        // near-full-row rule can end a row early here.
        if (specialBallConfig == null) {
            placeBalls(
                balls = balls,
                ballCountPerRow = ballsPerRow,
                parentLeft = paddingLeft,
                parentTop = paddingTop,
                horizontalSpacing = spacing,
                verticalSpacing = spacing,
                shouldSeparateSpecialBalls = false,
                ballCallback = ballCallback
            )
            return
        }

        // Uses the choice stored by the last onMeasure, not the current view width.
        if (tabletLayout) {
            layoutHorizontal(
                view = view,
                specialConfig = specialBallConfig,
                balls = balls,
                parentLeft = paddingLeft,
                parentTop = paddingTop,
                spacing = spacing,
                ballCallback = ballCallback
            )
        } else {
            layoutVertical(
                specialConfig = specialBallConfig,
                balls = balls,
                parentLeft = paddingLeft,
                parentTop = paddingTop,
                spacing = spacing,
                ballCallback = ballCallback
            )
        }
    }

    /**
     * Measures one axis at a time and hands width and height to callback. The config's presence
     * flags are set first because computeBallsPerRow and measureSize read them. The stored
     * columns, rows and tablet flag are what layoutBalls later uses.
     */
    fun onMeasure(
        view: View,
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        balls: List<T>,
        callback: (Int, Int) -> Unit
    ) {
        val horizontalPadding = view.paddingLeft + view.paddingRight
        val verticalPadding = view.paddingTop + view.paddingBottom

        // The list returned holds the separators, and the flag is true when any ball is special.
        // They feed isSpecialBallsPresent and isPassiveBallsPresent respectively.
        val (specialBalls, hasPassive) = filterSpecialBalls(balls)
        val specialBallConfig = specialConfig
        if (specialBallConfig != null) {
            specialBallConfig.isSpecialBallsPresent = specialBalls.isNotEmpty()
            specialBallConfig.isPassiveBallsPresent = hasPassive
        }

        val (useCompactLayout, columnCount) = computeBallsPerRow(
            widthMeasureSpec = widthMeasureSpec,
            horizontalPadding = horizontalPadding,
            specialConfig = specialBallConfig
        )

        // The tablet arrangement counts only the regular block's rows. Otherwise every ball is
        // counted, and rows break around separators and special balls only when a config exists.
        val measuredRowCount = if (useCompactLayout) {
            computeTabletRowCount(
                balls = balls,
                ballCountPerRow = columnCount
            )
        } else {
            countRows(
                balls = balls,
                ballCountPerRow = columnCount,
                shouldSeparateSpecialBalls = specialBallConfig != null
            )
        }

        tabletLayout = useCompactLayout
        ballsPerRow = columnCount
        rowCount = measuredRowCount

        // Width uses at most one row of balls, e.g. 7 balls with 10 columns measures 7 wide.
        // Height uses the row count just computed.
        val measuredWidth = measureSize(
            measureSpec = widthMeasureSpec,
            isVertical = false,
            specialConfig = specialBallConfig,
            isTabletLayout = useCompactLayout,
            chanceLogos = specialBalls,
            ballCount = balls.size.coerceAtMost(columnCount),
            additionalPadding = horizontalPadding
        )
        val measuredHeight = measureSize(
            measureSpec = heightMeasureSpec,
            isVertical = true,
            specialConfig = specialBallConfig,
            isTabletLayout = useCompactLayout,
            chanceLogos = specialBalls,
            ballCount = measuredRowCount,
            additionalPadding = verticalPadding
        )

        // Each separator's logo view is measured at the config's logo size. Its width is exact
        // only in the tablet arrangement, where measureSize also reserves chanceLogoWidth for it.
        if (specialBallConfig != null) {
            val chanceLogoWidthSpec = View.MeasureSpec.makeMeasureSpec(
                specialBallConfig.chanceLogoWidth,
                if (useCompactLayout) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED
            )
            val chanceLogoHeightSpec = View.MeasureSpec.makeMeasureSpec(
                specialBallConfig.chanceLogoHeight,
                View.MeasureSpec.EXACTLY
            )
            val measureCallback = specialBallConfig.chanceLogoMeasureCallback
            specialBalls.forEach { ball ->
                measureCallback(ball, chanceLogoWidthSpec, chanceLogoHeightSpec)
            }
        }

        callback(measuredWidth, measuredHeight)
    }

    /**
     * One pass over the list. Separators are kept in the result. Special balls are dropped from
     * the result but set the flag.
     */
    private fun filterSpecialBalls(balls: List<T>): Pair<List<T>, Boolean> {
        var hasPassive = false
        val specialBalls = balls.filter {
            when {
                it.model.isSpecial -> {
                    hasPassive = true
                    false
                }

                it.model.isSeparator -> true
                else -> false
            }
        }
        return specialBalls to hasPassive
    }

    /**
     * EXACTLY returns the given size. Otherwise the size is n balls plus n - 1 gaps plus padding,
     * adjusted for the split blocks, and capped by the given size under AT_MOST. Example: 3 balls
     * of 40 with spacing 8 and padding 16 give 120 + 16 + 16 = 152.
     */
    private fun measureSize(
        measureSpec: Int,
        isVertical: Boolean,
        specialConfig: SpecialBallConfig<T>?,
        isTabletLayout: Boolean,
        chanceLogos: List<T>,
        ballCount: Int,
        additionalPadding: Int
    ): Int {
        val mode = View.MeasureSpec.getMode(measureSpec)
        val size = View.MeasureSpec.getSize(measureSpec)
        if (mode == View.MeasureSpec.EXACTLY) {
            return size
        }

        val spacing = ballSpacing
        val ballPlusSpacing = ballSize + spacing
        // ballPlusSpacing minus ballSize is just the spacing. coerceAtLeast stops a count of zero
        // from subtracting a gap, so zero balls measure as padding alone.
        val totalSize = ballCount * ballSize +
                ballPlusSpacing.minus(ballSize) * (ballCount - 1).coerceAtLeast(0) +
                additionalPadding

        // A single ball or a single row gets no block adjustment.
        val adjustedSize = if (specialConfig == null || ballCount <= 1) {
            totalSize
        } else if (isVertical && !isTabletLayout) {
            // Stacked layout: each separator row costs margin plus logo height instead of one ball
            // pitch. With margin 16, logo 24 and pitch 48 that adds 16 + 24 - 48 = -8 per
            // separator.
            if (specialConfig.isSpecialBallsPresent) {
                totalSize + chanceLogos.size * (
                        specialConfig.separationMargin +
                                specialConfig.chanceLogoHeight -
                                ballPlusSpacing
                        )
            } else if (specialConfig.isPassiveBallsPresent) {
                // No separators but special balls exist, so one ordinary gap between the blocks is
                // swapped for the separation margin.
                totalSize + specialConfig.separationMargin - spacing
            } else {
                totalSize
            }
        } else if (!isVertical && isTabletLayout) {
            // Side by side: the width gains the margin and one logo column.
            if (specialConfig.isSpecialBallsPresent) {
                totalSize + specialConfig.separationMargin + specialConfig.chanceLogoWidth
            } else if (specialConfig.isPassiveBallsPresent) {
                totalSize + specialConfig.separationMargin - spacing
            } else {
                totalSize
            }
        } else {
            totalSize
        }

        // Under UNSPECIFIED the computed size is returned uncapped.
        return if (mode == View.MeasureSpec.AT_MOST) {
            min(adjustedSize, size)
        } else {
            adjustedSize
        }
    }

    /**
     * Returns the tablet flag and the column count. Columns fit n balls with n - 1 gaps into the
     * content width. Width 400, padding 16, ball 40 and spacing 8 give floor((400 - 16 + 8) / 48)
     * = 8.
     */
    private fun computeBallsPerRow(
        widthMeasureSpec: Int,
        horizontalPadding: Int,
        specialConfig: SpecialBallConfig<T>?
    ): Pair<Boolean, Int> {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val spacing = ballSpacing
        val ballWithSpacing = ballSize + spacing
        // An unbounded width takes the row limit, which is Int.MAX_VALUE when no limit was given.
        var columnCount = if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            maxBallsPerRow
        } else {
            floor((widthSize - horizontalPadding + spacing).toFloat() / ballWithSpacing)
                .toInt()
                .coerceIn(1..maxBallsPerRow)
        }

        // Plain rows are used when there is no config, or when there are neither separators nor
        // special balls to split off.
        if (specialConfig == null || (!specialConfig.isPassiveBallsPresent && !specialConfig.isSpecialBallsPresent)) {
            return false to columnCount
        }

        val tabletThreshold = specialConfig.tabletBallsPerRowThreshold
        // The side-by-side arrangement needs at least the threshold of columns. With a bounded
        // width, the count is redone after reserving room for the logo and margin.
        val shouldUseCompactLayout = if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            columnCount >= tabletThreshold
        } else if (columnCount < tabletThreshold) {
            false
        } else {
            val chanceLogoSpace = if (specialConfig.isSpecialBallsPresent) {
                specialConfig.chanceLogoWidth
            } else {
                0
            }
            val adjustedSpace = if (specialConfig.isPassiveBallsPresent) {
                chanceLogoSpace + specialConfig.separationMargin
            } else {
                chanceLogoSpace
            }
            // Recounts columns at bare ball width after removing the reserved space and
            // columnCount - 2 gaps. Continuing the example with threshold 8, separators but no
            // special balls and a 30 px logo: floor((400 - 16 - 48 - 30) / 40) = 7. That is below
            // 8, so plain rows are kept.
            val adjustedColumnCount = floor(
                (widthSize - horizontalPadding - (columnCount - 2) * spacing - adjustedSpace)
                    .toFloat() / ballSize
            ).toInt().coerceIn(1..maxBallsPerRow)

            // The recounted value replaces columnCount only when the side-by-side arrangement is
            // chosen.
            if (adjustedColumnCount >= tabletThreshold) {
                columnCount = adjustedColumnCount
                true
            } else {
                false
            }
        }

        return shouldUseCompactLayout to columnCount
    }

    /**
     * Walks the balls the same way placeBalls does, without producing positions. A row ends when
     * full or when shouldBreakRow says so. A new row is counted only when another ball follows, so
     * an empty list gives 0.
     */
    private fun countRows(
        balls: List<Ball2>,
        ballCountPerRow: Int,
        shouldSeparateSpecialBalls: Boolean
    ): Int {
        val totalBalls = balls.size
        var rowCount = 0
        var columnIndex = 0
        var isRowStart = true
        for (index in 0 until totalBalls) {
            if (isRowStart) {
                rowCount += 1
                isRowStart = false
            }

            columnIndex += 1
            if (columnIndex >= ballCountPerRow) {
                columnIndex = 0
                isRowStart = true
            } else if (shouldBreakRow(balls, index, columnIndex, ballCountPerRow, shouldSeparateSpecialBalls)) {
                columnIndex = 0
                isRowStart = true
            }
        }
        return rowCount
    }

    /**
     * Example with 50 regular and 12 special balls in 14 columns. 1 special column gives 4 regular
     * rows against 12; 2 gives 5 against 6; 3 gives 5 against 4, so 5 is returned. If no split
     * satisfies the rule, the last split's regular rows are returned. If ballCountPerRow is 1,
     * nothing is tried and the result is 0.
     */
    private fun computeTabletRowCount(
        balls: List<T>,
        ballCountPerRow: Int
    ): Int {
        // Separators take no columns in this count.
        val (regularBalls, _, specialBalls) = partitionBalls(balls)
        var rowCount = 0
        // Give the special balls more columns until the regular balls need no more rows than they do
        for (currentColumnCount in 1 until ballCountPerRow) {
            val regularRows = countRows(
                balls = regularBalls,
                ballCountPerRow = ballCountPerRow - currentColumnCount,
                shouldSeparateSpecialBalls = true
            )
            rowCount = regularRows
            val specialRows = countRows(
                balls = specialBalls,
                ballCountPerRow = currentColumnCount,
                shouldSeparateSpecialBalls = true
            )
            if (regularRows >= specialRows) {
                break
            }
        }
        return rowCount
    }

    /**
     * Reports each ball at column × horizontalSpacing and row × verticalSpacing from the parent
     * origin, truncated to whole pixels, e.g. 2 × 48.5 gives 97. It wraps with the same rules as
     * countRows, so measured height and placement stay in step.
     */
    private fun placeBalls(
        balls: List<T>,
        ballCountPerRow: Int,
        parentLeft: Int,
        parentTop: Int,
        horizontalSpacing: Double,
        verticalSpacing: Double,
        shouldSeparateSpecialBalls: Boolean,
        ballCallback: (T, Int, Int) -> Unit
    ) {
        var columnIndex = 0
        var rowIndex = 0
        balls.forEachIndexed { index, ball ->
            ballCallback(
                ball,
                parentLeft + (columnIndex * horizontalSpacing).toInt(),
                parentTop + (rowIndex * verticalSpacing).toInt()
            )
            columnIndex += 1

            if (columnIndex >= ballCountPerRow) {
                rowIndex += 1
                columnIndex = 0
            } else if (shouldBreakRow(balls, index, columnIndex, ballCountPerRow, shouldSeparateSpecialBalls)) {
                rowIndex += 1
                columnIndex = 0
            }
        }
    }

    // Splits the balls into regular balls, separators and special balls, in that order
    private fun partitionBalls(balls: List<T>): Triple<List<T>, List<T>, List<T>> {
        val regularBalls = ArrayList<T>()
        val separators = ArrayList<T>()
        val specialBalls = ArrayList<T>()
        for (ball in balls) {
            val model = ball.model
            // A ball flagged both special and separator lands in the special list, because this
            // check comes first.
            if (model.isSpecial) {
                specialBalls.add(ball)
                continue
            }
            if (model.isSeparator) {
                separators.add(ball)
                continue
            }
            regularBalls.add(ball)
        }
        return Triple(regularBalls, separators, specialBalls)
    }

    /**
     * Decides whether the row ends after balls[index], where nextColumnIndex is the column the
     * next ball would take. The first and last balls never end a row here. When separating, a
     * separator always ends its row, and a regular ball ends the row before a separator or special
     * ball. A special ball never ends a row early.
     */
    private fun shouldBreakRow(
        balls: List<Ball2>,
        index: Int,
        nextColumnIndex: Int,
        ballCountPerRow: Int,
        shouldSeparateSpecialBalls: Boolean
    ): Boolean {
        if (index <= 0 || index >= balls.size - 1) {
            return false
        }

        val currentBall = balls[index].model
        if (currentBall.isSeparator) {
            return shouldSeparateSpecialBalls
        }

        if (currentBall.isSpecial) {
            return false
        }

        val nextBall = balls[index + 1].model
        // Example of the last rule with 7 per row: a regular ball at column 5, followed by a
        // separator and then a special ball, has nextColumnIndex 6 ≥ 6. The row breaks, and the
        // separator starts the next row.
        return when {
            (nextBall.isSeparator || nextBall.isSpecial) && shouldSeparateSpecialBalls -> true

            // Break before a separator followed by a special ball when the row is almost full
            else ->
                nextBall.isSeparator &&
                        index < balls.size - 2 &&
                        balls[index + 2].model.isSpecial &&
                        nextColumnIndex >= ballCountPerRow - 1
        }
    }

    /**
     * Returns the pitch that spreads childCount children across parent1 - parent2, never less than
     * childSize. One child or fewer gives 0. Example: a span of 300 with 3 children of 40 gives 40
     * + (300 - 120) / 2 = 130.
     */
    private fun computeSpacing(
        parent1: Int,
        parent2: Int,
        childCount: Int,
        childSize: Int
    ): Double {
        if (childCount <= 1) return 0.0

        val needed = childCount * childSize
        val available = parent1 - parent2

        return if (available <= needed) {
            childSize.toDouble()
        } else {
            childSize + (available - needed) / (childCount - 1).toDouble()
        }
    }

    /**
     * Places the regular block on the left, then an optional column of separators, then the
     * special block to its right. The special block gets the columns that ballsPerRow leaves after
     * the regular block.
     */
    private fun layoutHorizontal(
        view: View,
        specialConfig: SpecialBallConfig<T>,
        balls: List<T>,
        parentLeft: Int,
        parentTop: Int,
        spacing: Double,
        ballCallback: (T, Int, Int) -> Unit
    ) {
        val (regularBalls, separators, specialBalls) = partitionBalls(balls)
        val viewHeight = view.height - view.paddingBottom

        val regularColsCount = rowCount
        // regularColsCount holds the regular block's measured row count, and regularRowsCount the
        // balls per row derived from it. 50 balls over 5 rows give 10.
        val regularRowsCount = ceil(regularBalls.size.toFloat() / regularColsCount).toInt()

        placeBalls(
            balls = regularBalls,
            ballCountPerRow = regularRowsCount,
            parentLeft = parentLeft,
            parentTop = parentTop,
            horizontalSpacing = spacing,
            verticalSpacing = spacing,
            shouldSeparateSpecialBalls = true,
            ballCallback = ballCallback
        )

        // Continuing, 14 columns minus 10 leave 4 for the special block. Its left edge sits past
        // the regular columns plus the margin, minus the spacing already included in the last
        // pitch.
        val specialBallsColCount = ballsPerRow - regularRowsCount
        val balls2Left = parentLeft + (regularRowsCount * spacing).toInt() +
                specialConfig.separationMargin - ballSpacing

        val specialBallsRowsCount = ceil(specialBalls.size.toFloat() / specialBallsColCount).toInt()

        // When the special block has fewer rows than the regular block, its rows are spread over
        // the content height, e.g. 12 balls in 4 columns give 3 rows against 5.
        val specialSpacingY = if (specialBallsRowsCount < regularColsCount) {
            computeSpacing(viewHeight, parentTop, specialBallsRowsCount, ballSize)
        } else {
            spacing
        }

        if (separators.isNotEmpty()) {
            val separatorLeft = balls2Left
            // Special balls start to the right of the logo column, one spacing away.
            val specialStartX = separatorLeft +
                    specialConfig.chanceLogoWidth + ballSpacing
            // Centers the separator column vertically within the content height.
            val separatorTop = parentTop +
                    (viewHeight - parentTop - separators.size * specialConfig.chanceLogoHeight) / 2
            val separatorSpacingY = (specialConfig.chanceLogoHeight + ballSpacing).toDouble()
            placeBalls(
                balls = separators,
                ballCountPerRow = 1,
                parentLeft = separatorLeft,
                parentTop = separatorTop,
                horizontalSpacing = 0.0,
                verticalSpacing = separatorSpacingY,
                shouldSeparateSpecialBalls = true,
                ballCallback = ballCallback
            )
            placeBalls(
                balls = specialBalls,
                ballCountPerRow = specialBallsColCount,
                parentLeft = specialStartX,
                parentTop = parentTop,
                horizontalSpacing = spacing,
                verticalSpacing = specialSpacingY,
                shouldSeparateSpecialBalls = true,
                ballCallback = ballCallback
            )
            return
        }

        placeBalls(
            balls = specialBalls,
            ballCountPerRow = specialBallsColCount,
            parentLeft = balls2Left,
            parentTop = parentTop,
            horizontalSpacing = spacing,
            verticalSpacing = specialSpacingY,
            shouldSeparateSpecialBalls = true,
            ballCallback = ballCallback
        )
    }

    /**
     * Stacks the regular block, then one separator per row, then the special block, all starting
     * at the left padding with ballsPerRow columns.
     */
    private fun layoutVertical(
        specialConfig: SpecialBallConfig<T>,
        balls: List<T>,
        parentLeft: Int,
        parentTop: Int,
        spacing: Double,
        ballCallback: (T, Int, Int) -> Unit
    ) {
        val (regularBalls, separators, specialBalls) = partitionBalls(balls)

        placeBalls(
            balls = regularBalls,
            ballCountPerRow = ballsPerRow,
            parentLeft = parentLeft,
            parentTop = parentTop,
            horizontalSpacing = spacing,
            verticalSpacing = spacing,
            shouldSeparateSpecialBalls = true,
            ballCallback = ballCallback
        )

        // Example: 50 regular balls at 8 per row take 7 rows. With a 48 px pitch, margin 16 and
        // spacing 8, the next block starts 7 × 48 + 16 - 8 = 344 px below the top padding.
        val regularRowsCount = ceil(regularBalls.size.toFloat() / ballsPerRow).toInt()
        val separatorTop = parentTop + (regularRowsCount * spacing).toInt() +
                specialConfig.separationMargin - ballSpacing

        if (separators.isNotEmpty()) {
            val separatorSpacingY = (specialConfig.chanceLogoHeight + ballSpacing).toDouble()
            placeBalls(
                balls = separators,
                ballCountPerRow = 1,
                parentLeft = parentLeft,
                parentTop = separatorTop,
                horizontalSpacing = 0.0,
                verticalSpacing = separatorSpacingY,
                shouldSeparateSpecialBalls = true,
                ballCallback = ballCallback
            )

            // Special balls start below all the separator rows. The toInt loses nothing, because
            // the pitch was built from integers.
            val specialBallsTop = separatorTop + separators.size * separatorSpacingY.toInt()

            placeBalls(
                balls = specialBalls,
                ballCountPerRow = ballsPerRow,
                parentLeft = parentLeft,
                parentTop = specialBallsTop,
                horizontalSpacing = spacing,
                verticalSpacing = spacing,
                shouldSeparateSpecialBalls = true,
                ballCallback = ballCallback
            )
        } else {
            placeBalls(
                balls = specialBalls,
                ballCountPerRow = ballsPerRow,
                parentLeft = parentLeft,
                parentTop = separatorTop,
                horizontalSpacing = spacing,
                verticalSpacing = spacing,
                shouldSeparateSpecialBalls = true,
                ballCallback = ballCallback
            )
        }
    }

    /**
     * Sets the drawable bounds to its internal size and fills matrix so that size scales into a
     * ballSize square, centered with its aspect ratio kept. For example, 100 × 50 into 40 gives a
     * scale of 0.4, a 40 × 20 image and a 10 px offset down.
     */
    fun configureDrawable(
        drawable: Drawable,
        internalWidth: Int,
        internalHeight: Int,
        matrix: Matrix
    ) {
        val size = this.ballSize.toFloat()
        drawable.setBounds(0, 0, internalWidth, internalHeight)
        sourceRect.set(0f, 0f, internalWidth.toFloat(), internalHeight.toFloat())
        targetRect.set(0f, 0f, size, size)
        matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.CENTER)
    }

    companion object {
        /**
         * Builds sample ball lists. The passive case returns a fixed list with separators and
         * special balls mixed among classic balls. Otherwise it returns 50 classic balls numbered
         * from 1, one separator, then 12 star balls.
         */
        fun createBalls(isPassive:Boolean): List<GridNumberModel> {
            if (isPassive) {
                val icon= BallDrawables.circleBall
                val ballredDimens = BallColors.result
                val ballSize = BallColors.specialBackground
                val ballCicleDimens = BallColors.result
                val iconStar= BallDrawables.starBall
                val ballStarDimens = BallColors.result
                return(listOf(
                    GridNumberModel("1",BallStyle.Classic(icon),ballredDimens,BallColors.base, isSelected = false),
                    GridNumberModel("2",BallStyle.Classic(icon),ballredDimens,BallColors.base, isSelected = true),
                    GridNumberModel("3",BallStyle.Classic(icon),ballredDimens,BallColors.base, isSelected = false),
                    GridNumberModel("4",BallStyle.Classic(icon),ballredDimens,BallColors.base, isSelected = false),
                    GridNumberModel("5",BallStyle.Classic(icon),ballredDimens,BallColors.base, isSelected = true),
                    GridNumberModel("6",BallStyle.Classic(icon),ballredDimens,BallColors.base, isSelected = false),
                    GridNumberModel(type = BallStyle.Separator(BallDrawables.lotoSeparator), isSelected = true),
                    GridNumberModel("42",BallStyle.SpecialBall.Circle(icon),ballSize,ballCicleDimens, isSelected = false),
                    GridNumberModel("00",BallStyle.SpecialBall.Circle(icon),ballSize,ballCicleDimens, isSelected = true),
                    GridNumberModel("7",BallStyle.Classic(icon),ballredDimens,BallColors.base, isSelected = false),
                    GridNumberModel("1",BallStyle.SpecialBall.Star(iconStar),ballSize,ballStarDimens, isSelected = false),
                    GridNumberModel("2",BallStyle.SpecialBall.Star(iconStar),ballSize,ballStarDimens, isSelected = false),
                    GridNumberModel("3",BallStyle.SpecialBall.Star(iconStar),ballSize,ballStarDimens, isSelected = false),
                    GridNumberModel("4",BallStyle.SpecialBall.Star(iconStar),ballSize,ballStarDimens, isSelected = false),
                    GridNumberModel("5",BallStyle.SpecialBall.Star(iconStar),ballSize,ballStarDimens, isSelected = false),
                    GridNumberModel("6",BallStyle.SpecialBall.Star(iconStar),ballSize,ballStarDimens, isSelected = false),
                    GridNumberModel("7",BallStyle.SpecialBall.Star(iconStar),ballSize,ballStarDimens, isSelected = true),
                ))
            }
            else{
                // These are zero-based positions, so ball number index + 1 is the one flagged
                // selected.
                val activeIndices=intArrayOf(2,5,16,18,20)
                val passiveIndices=intArrayOf(4,9)

                val balls=buildList<GridNumberModel>(50) {
                    var index=0
                    // The index runs from 0 and is set to -1 after 49, which ends the loop with
                    // exactly 50 balls.
                    while (index>=0){
                        add(GridNumberModel("${index+1}", BallStyle.Classic(BallDrawables.circleBall), BallColors.result,BallColors.base, isSelected = index in activeIndices) )

                        if (index==49)
                            index=-1
                        else
                            index++
                    }
                }
                val separator= GridNumberModel(type = BallStyle.Separator(BallDrawables.lotoSeparator))


                val starBalls = buildList<GridNumberModel>(12) {
                    var index=0
                    // Same loop shape, ending after index 11, so 12 star balls are added.
                    while (index>=0){
                        add(GridNumberModel("${index+1}", BallStyle.SpecialBall.Star(BallDrawables.starBall), BallColors.specialBackground,BallColors.result, isSelected = index in passiveIndices) )

                        if (index==11)
                            index=-1
                        else
                            index++
                    }
                }

                // Regular balls, then the separator, then special balls, so each stays in its own
                // block.
                return balls+separator+starBalls
            }
        }
    }
}
