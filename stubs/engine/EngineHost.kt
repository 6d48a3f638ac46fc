// Stands in for an unnamed library holder (R8 renamed it) whose lazily built engine is read.
package engine

interface EngineHost {
    val engine: Lazy<Any?>
}
