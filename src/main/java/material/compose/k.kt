package material.compose

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable

/**
 * Material's BottomSheetScaffoldState under its renamed name.
 */
typealias i_2 = BottomSheetScaffoldState

/**
 * rememberBottomSheetScaffoldState under its renamed name: the sheet starts collapsed.
 */
@Composable
fun k(): i_2 = rememberBottomSheetScaffoldState()

/**
 * The scaffold's sheet state (bottomSheetState) under its renamed getter.
 */
fun i_2.a(): BottomSheetState = bottomSheetState

/**
 * Collapses the sheet (BottomSheetState.collapse under its renamed name); suspends until the
 * animation ends.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun BottomSheetState.a() = collapse()
