// Stands in for a Compose gesture event that carries a float amount (a drag or scroll delta).
package event

class FloatEvent(val amount: Float)
