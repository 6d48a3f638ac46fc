package app.state

/**
 * The guide step that was logged last, so GuideStepLogger logs each step once; -1 before the first.
 */
class ProgressStore(var step: Int = -1)
