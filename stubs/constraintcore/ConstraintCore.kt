// Stands in for constraintlayout-core's PriorityGoalRow and SolverVariable (androidx.constraintlayout:
// constraintlayout-core, not in this build): a variable's nine goal strengths.
package constraintcore

open class SolverVariable {
    @JvmField
    val goalStrengthVector = FloatArray(9)

    /**
     * Fixed text, unlike constraintlayout-core, whose toString gives the variable's name or id.
     */
    override fun toString(): String = "SolverVariable"
}

open class PriorityGoalRow
