// Stands in for an unnamed library type whose key() is looked up in Lookup (R8 renamed it).
package lookup

interface LookupSource {
    fun key(): Any?
}
