/*
 * Holds one shared zero-length array of view-event continuations for reuse.
 */
package coroutines

import continuations.Continuation
import event.ViewEvent

internal object EmptyArrays {
    internal val emptyArray = emptyArray<Continuation<ViewEvent>>()
}
