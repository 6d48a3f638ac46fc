// Stands in for androidx.compose.runtime.saveable's private SaveableHolder (runtime-saveable 1.7.5): the
// value of a rememberSaveable and the saver that turns it into a saveable form.
package saveable

class SaveableHolder(var saver: Saver, var value: Any?) {
    fun interface Saver {
        fun save(holder: SaveableHolder, value: Any): Any?
    }
}
