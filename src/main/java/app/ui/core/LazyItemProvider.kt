/*
 * Feeds a lazy layout its item count, keys and per-item content, taking the items from
 * itemsProvider and the keys from saveableState. A key lookup uses saveableState first and falls
 * back to itemsProvider's default key. Equality and hashing use only itemsProvider, so two
 * instances with different owners or saveable state compare equal when they share it.
 */
package app.ui.core

class LazyItemProvider(
    @JvmField val owner: CreditStore,
    @JvmField val itemsProvider: PageContent,
    @JvmField val saveableState: G0.a_2,
) : K.z_2 {
    override fun a(): Int {
        return itemsProvider.content().b
    }

    override fun c(index: Int, key: Any?, composer: b0.r_2, changed: Int) {
        var interruptedChange = composer
        var step = changed
        var mode = -1201380429
        interruptedChange.Y(mode)
        // Builds the change flags: index, key and this each add one bit when they changed and a
        // different bit when they did not. The caller's flags are merged in as well.
        var rootNode1 = if (interruptedChange.d(index)) 4 else 2
        rootNode1 = rootNode1 or step
        rootNode1 = rootNode1 or if (interruptedChange.h(key)) 32 else 16
        rootNode1 = rootNode1 or if (interruptedChange.f(this)) 256 else 128
        var dt = rootNode1 and 1
        if (interruptedChange.O(dt, (rootNode1 and 147) != 146)) {
            var rootNode2 = owner
            var offset = 1142237095
            var dragProgress = 2
            val content = j0.i_2.c(offset, I.i_2(this, index, dragProgress), interruptedChange)
            var dragDelta = 3
            var slop = rootNode1 shr dragDelta
            dragDelta = 14
            var touchSlop = 0xc00
            K.l_2.b(key, index, rootNode2.pinnedItems, content, interruptedChange, slop and dragDelta or touchSlop or (rootNode1 shl 3 and 112))
        } else {
            interruptedChange.R()
        }

        // When a scope exists, it receives in d a B.K_2 holding this, index, key and the incoming
        // flags, so the same call can be repeated later.
        var recomposeScope = interruptedChange.r()
        if (recomposeScope != null) {
            var lastDownY = B.K_2(this, index, key, step, 6)
            recomposeScope.d = lastDownY
        }
    }

    override fun d(key: Any?): Int {
        return saveableState.e(key)
    }

    override fun e(index: Int): Any? {
        var lastDownX = saveableState.f(index)
        return lastDownX ?: itemsProvider.defaultKey(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider) {
            return false
        }
        return itemsProvider == other.itemsProvider
    }

    override fun hashCode(): Int {
        return itemsProvider.hashCode()
    }
}
