package contract

import actions.ActionHandler

/**
 * What the refine sheet can ask: every row and button hands its action over.
 */
typealias RefineActions = ActionHandler
