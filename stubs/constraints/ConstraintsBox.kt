// Stands in for Compose's Constraints value class (its packed Long).
package constraints

class ConstraintsBox(@JvmField val value: Long)
