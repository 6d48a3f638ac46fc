// Stand-ins for small holders of library internals: a single value and a triple.
package holders

class ValueHolder(@JvmField var value: Any?)

class ValueTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

// NavGraph's node list as its iterator reads it (androidx.navigation internal): the current ItemList.
class ListHolder(@JvmField var items: Any?)
