/*
 * Replacement for the content SDK wrapper's event bus (not served):
 * post hands each event, on the posting thread, to every registered listener.
 */
package bus

import java.util.concurrent.CopyOnWriteArrayList

open class BaseEvent

class EventBus private constructor() {
    private val listeners = CopyOnWriteArrayList<(BaseEvent) -> Unit>()

    fun register(listener: (BaseEvent) -> Unit) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: (BaseEvent) -> Unit) {
        listeners.remove(listener)
    }

    fun post(event: BaseEvent) {
        for (listener in listeners) {
            listener(event)
        }
    }

    companion object {
        private val instance = EventBus()

        fun getInstance(): EventBus = instance
    }
}
