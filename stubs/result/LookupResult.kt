// Stands in for the unnamed library type of the values held in lookup.Lookup (R8 renamed it).
package result

interface LookupResult
