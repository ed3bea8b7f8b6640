/*
 * Holds three distinct internal Symbol markers, each named for readable debug output.
 */
package coroutines

import kotlinx.coroutines.internal.Symbol

internal object CoroutineSymbols {
    internal val nullToken = Symbol("NULL")
    internal val uninitializedToken = Symbol("UNINITIALIZED")
    internal val doneToken = Symbol("DONE")
}
