/*
 * Adapts one object to two callbacks, carousel item clicks and an RxJava observable source. Each
 * callback casts the three stored constructor values to the types its role needs and forwards them
 * to a static helper.
 */
package com.mm.weather.fragment

import com.mm.weather.utils.FileUtil
import com.mm.weather.views.CarouselTextView
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * An instance suits only one role: values of the other role's types make that method's casts throw
 * ClassCastException.
 */
class LunarActionHandler(
    val fragment: Any,
    val carouselView: Any,
    val state: Serializable
) : CarouselTextView.OnItemClickListener, ObservableOnSubscribe<String> {

    override fun onItemClick(i: Int) {
        LunarFragment.onHolidayTipCycle(
            fragment as LunarFragment,
            carouselView as CarouselTextView,
            state as Ref.ObjectRef<*>,
            i
        )
    }

    override fun subscribe(emitter: ObservableEmitter<String>) {
        FileUtil.emitFileName(
            fragment as String,
            carouselView as String,
            state as String,
            emitter
        )
    }
}
