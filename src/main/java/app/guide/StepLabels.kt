package app.guide

/**
 * Analytics labels of the guide steps: the language step first, then intro_1 to intro_3.
 */
object StepLabels {
    /**
     * Step 0 gives "language"; any other step n gives "intro_n", so step 2 gives "intro_2".
     */
    @JvmStatic
    fun labelOf(step: Int): String = if (step == 0) "language" else "intro_$step"
}
