// Stand-ins for small holders of library internals: a single value and a triple.
package holders

class ValueHolder(@JvmField var value: Any?)

class ValueTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)
