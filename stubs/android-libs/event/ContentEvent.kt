/*
 * Replacement for the content SDK wrapper's events: the results of the content SDK's start and of its live module's init.
 */
package event

import bus.BaseEvent

class ContentEvent(val success: Boolean) : BaseEvent()

class LiveInitEvent(val success: Boolean) : BaseEvent()
