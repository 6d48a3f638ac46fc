/*
 * Copies the entries of initialExtras at construction and reads values back by key with an
 * unchecked cast.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        extras += initialExtras.extras
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(key: Key<T>): T? = extras[key] as T?
}
