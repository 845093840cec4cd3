/*
 * Adapts an ItemList to the ItemProvider interface. Items come from the list, and keys and indices
 * come from the key-index map. renderItem composes one item inside a restart group, skips it when
 * none of its arguments changed, and registers a lambda so that item alone can be run again.
 * Equality and hash use only itemList.
 */
package ui.lazylist

import composable.ComposableLambdas
import lazylayout.ItemProvider
import lazylayout.RangeKeyIndexMap
import lazylayout.SignupViewModel
import runtime.GroupWriter
import runtime.GroupWriterImpl

/**
 * The item provider for a lazy list.
 */
class ListItemProvider(
    val state: SummaryContinuation,
    val itemList: ItemList,
    val itemScope: ListItemScope,
    keyIndexMap: RangeKeyIndexMap
) : ItemProvider {
    override val itemCount: Int
        get() = itemList.intervals.size

    val keyIndexMap: SignupViewModel = keyIndexMap

    /**
     * If the map has no key for this index, itemList.defaultKey supplies one.
     */
    override fun getKey(index: Int): Any =
        keyIndexMap.getKey(index) ?: itemList.defaultKey(index)

    override fun getIndex(key: Any): Int = keyIndexMap.getIndex(key)

    override fun getItemAt(index: Int): Any? = itemList.itemAt(index)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ListItemProvider) {
            return false
        }

        return itemList == other.itemList
    }

    override fun renderItem(
        index: Int,
        key: Any,
        composer: GroupWriter,
        changed: Int
    ) {
        val writer = composer as GroupWriterImpl
        writer.startRestartGroup(-462424778)
        // Collect which arguments changed since the last composition.
        var dirty = if (changed and 6 == 0) {
            (if (writer.changed(index)) 4 else 2) or changed
        } else {
            changed
        }
        // Each argument has a two-bit slot: index uses bits 1-2, key bits 4-5 and this bits 7-8. A
        // slot the caller already filled is kept. Otherwise it becomes changed (4, 32, 256) or
        // same (2, 16, 128).
        if (changed and 0x30 == 0) {
            dirty = dirty or if (writer.changed(key)) 32 else 16
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or if (writer.changedInstance(this)) 256 else 128
        }
        // 0x93 masks bit 0 and the low bit of each slot. For example, dirty 146 (all same) skips,
        // while 148 (index changed) gives 144 and renders.
        if (dirty and 0x93 == 146 && writer.isSkipping()) {
            writer.skipToGroupEnd()
        } else {
            // The key slot moves down to bits 1-2 and the index slot moves up to bits 4-5,
            // matching key and index as the first two arguments.
            androidx.compose.foundation.lazy.layout.c_2.b(
                key,
                index,
                state.pinnedItems,
                ComposableLambdas.remember(-824725566, ItemContentLambda(this, index), writer),
                writer,
                dirty shr 3 and 0xe or 0xc00 or (dirty shl 3 and 0x70)
            )
        }
        val scope = writer.endRestartGroup()
        if (scope != null) {
            // Re-run this item with the same arguments when it is invalidated.
            scope.updateBlock = ProviderRestartLambda(this, index, key, changed, 0)
        }
    }

    override fun hashCode(): Int {
        return itemList.hashCode()
    }
}
