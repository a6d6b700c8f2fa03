/*
 * Holds one shared ErrorAnalysis, reached through getInstance, and lets callers attach an
 * ErrorAnalysisModule.
 */
package errors

import analysis.ErrorAnalysisModule

class ErrorAnalysis {
  private var module: ErrorAnalysisModule? = null

  fun setModule(module: ErrorAnalysisModule) {
    this.module = module
  }

  companion object {
    private val INSTANCE = ErrorAnalysis()
    @JvmStatic
    fun getInstance(): ErrorAnalysis {
      return INSTANCE
    }
  }
}
