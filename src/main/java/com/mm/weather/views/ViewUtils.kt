/*
 * Top-level helpers compiled into one JVM class named ViewUtils: views built with an id, text
 * styling, logging through three loggers, small arithmetic and iterator shortcuts, and map entries
 * seeded with fresh lists or repeated copies. The functions share no state and need no call order;
 * each works only on its arguments and receiver.
 */
@file:JvmName("ViewUtils")

package com.mm.weather.views

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.necer.utils.SolarTermUtil
import com.nlf.calendar.TaoFestival
import com.tencent.smtt.utils.TbsLog
import com.tencent.tmsbeacon.pack.a_2
import com.umeng.commonsdk.debug.UMLogUtils

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

import kotlin.jvm.internal.Intrinsics

fun TextView.applyTextStyle(
    ellipsize: TextUtils.TruncateAt?,
    lineCount: Int,
    textColor: String,
    unit: Int,
    textSize: Float
) {
    setEllipsize(ellipsize)
    setMaxLines(lineCount)
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse; "#FF0000" is
    // accepted.
    setTextColor(Color.parseColor(textColor))
    // unit is a TypedValue complex unit such as COMPLEX_UNIT_SP, and it decides how textSize is
    // scaled.
    setTextSize(unit, textSize)
}

fun appendSolarTerm(
    term: SolarTermUtil.SolarTermsEnum,
    termIndex: Int,
    builder: StringBuilder,
    termsList: MutableList<String>
) {
    builder.append(SolarTermUtil.getSolarTermNum(termIndex, term.name))
    // The list receives the builder's whole contents, so any text already in the builder is added
    // too, and reusing one builder makes the entries grow.
    termsList.add(builder.toString())
}

fun String.logError(throwable: Throwable, tag: String) {
    // The message and the throwable's toString are joined with no separator, so "load failed" with
    // an IOException logs "load failedjava.io.IOException…".
    Log.e(tag, "$this$throwable")
}

fun CharSequence?.checkedLength(
    sequenceName: String,
    action: Function1<*, *>?,
    actionName: String
): Int {
    // A null receiver or action makes checkNotNullParameter throw with sequenceName or actionName
    // as the message; the length comes from the receiver alone.
    Intrinsics.checkNotNullParameter(this, sequenceName)
    Intrinsics.checkNotNullParameter(action, actionName)
    return this!!.length
}

fun String.logInfo(flag: Boolean, tag: String) {
    // The flag is appended as "true" or "false" with no separator.
    TbsLog.i(tag, "$this$flag")
}

fun createImageView(context: Context, viewTag: Int): ImageView {
    val view = ImageView(context)
    // The id lets findViewById or RelativeLayout rules find the view; the four create functions
    // differ only in the view class.
    view.setId(viewTag)
    return view
}

fun createRelativeLayout(context: Context, viewTag: Int): RelativeLayout {
    val layout = RelativeLayout(context)
    layout.setId(viewTag)
    return layout
}

fun createLinearLayout(context: Context, viewTag: Int): LinearLayout {
    val layout = LinearLayout(context)
    layout.setId(viewTag)
    return layout
}

fun createTextView(context: Context, viewTag: Int): TextView {
    val view = TextView(context)
    view.setId(viewTag)
    return view
}

fun TextView.createLayoutParams(
    viewTag: Int,
    width: Int,
    height: Int
): LinearLayout.LayoutParams {
    // This sets the receiver's id as a side effect; the returned params are new and are not
    // attached, so the caller must apply them.
    this.setId(viewTag)
    return LinearLayout.LayoutParams(width, height)
}

fun UInt.plusInt(amount: Int): UInt {
    // Unsigned addition wraps modulo 2^32, so 5u.plusInt(-1) gives 4u.
    return this + amount.toUInt()
}

fun IntRange.endPlus(amount: Int): Int {
    // For example, (0..10).endPlus(2) gives 12; Int overflow wraps.
    return endInclusive + amount
}

fun a_2.fetchInfo(): a_2.a_3 {
    val info = a_2.a_3()
    a(info)
    return info
}

fun CharSequence.invokeOnCharAt(index: Int, action: (Char) -> Any?): Any? {
    // get throws IndexOutOfBoundsException for an out-of-range index; action's result is returned
    // unchanged, as it is in the three unsigned-array versions below.
    return action(get(index))
}

fun UByteArray.invokeOnByteAt(i: Int, action: (UByte) -> Any?): Any? {
    return action(get(i))
}

fun UIntArray.invokeOnIntAt(i: Int, action: (UInt) -> Any?): Any? {
    return action(get(i))
}

fun ULongArray.invokeOnLongAt(i: Int, action: (ULong) -> Any?): Any? {
    return action(get(i))
}

fun UShortArray.invokeOnShortAt(i: Int, action: (UShort) -> Any?): Any? {
    return action(get(i))
}

fun Number.classNameWith(suffix: String): String {
    // The receiver is boxed, so 5.classNameWith("!") gives "java.lang.Integer!".
    return this::class.java.name + suffix
}

fun String.concatWithList(list: ArrayList<*>): String {
    // The list uses ArrayList's toString, so "ids" and [1, 2] give "ids[1, 2]".
    return "$this$list"
}

fun LinkedHashMap<Any?, ArrayList<Any?>>.putNewArrayList(key: Any?): ArrayList<Any?> {
    // put replaces any list already stored under the key, and the new empty list is returned; in a
    // LinkedHashMap a replaced key keeps its old position.
    val list = ArrayList<Any?>()
    put(key, list)
    return list
}

fun MutableMap<Any?, ArrayList<Any?>>.putNewListInMap(key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    put(key, list)
    return list
}

fun Iterable<*>?.iterableIterator(
    iterableName: String,
    action: Function1<*, *>?,
    actionName: String
): Iterator<*> {
    // Both arguments must be non-null, or checkNotNullParameter throws naming iterableName or
    // actionName.
    Intrinsics.checkNotNullParameter(this, iterableName)
    Intrinsics.checkNotNullParameter(action, actionName)
    return this!!.iterator()
}

fun Sequence<*>?.sequenceIterator(
    sequenceName: String,
    action: Function1<*, *>?,
    actionName: String
): Iterator<*> {
    Intrinsics.checkNotNullParameter(this, sequenceName)
    Intrinsics.checkNotNullParameter(action, actionName)
    return this!!.iterator()
}

// noImpl() and KotlinNothingValueException are internal to their libraries.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
fun throwNoImpl(): KotlinNothingValueException {
    kotlinx.coroutines.flow.noImpl()
    return KotlinNothingValueException()
}

fun String.appendUrl(builder: StringBuilder): String {
    // Appends makeUrl's result and returns the builder's whole contents, including anything that
    // was already in it.
    builder.append(UMLogUtils.makeUrl(this))
    return builder.toString()
}

fun intRangeIterator(start: Int, endInclusive: Int): IntIterator {
    // The range is inclusive, so (1, 3) yields 1, 2, 3, and a start above the end yields nothing.
    return IntRange(start, endInclusive).iterator()
}

fun addPoint(x: Float, y: Float, points: MutableList<PointF>) {
    points.add(PointF(x, y))
}

fun putSolarTermCopies(
    firstCount: Int,
    firstValue: String,
    map: MutableMap<String, List<String>>,
    firstKey: String,
    secondCount: Int,
    secondValue: String,
    secondKey: String,
    thirdCount: Int,
    thirdValue: String,
    thirdKey: String
) {
    // nCopies gives an unmodifiable list, an empty one for a count of 0, and throws for a negative
    // count; with equal keys, the later put overwrites the earlier list.
    map.put(firstKey, Collections.nCopies(firstCount, firstValue))
    map.put(secondKey, Collections.nCopies(secondCount, secondValue))
    map.put(thirdKey, Collections.nCopies(thirdCount, thirdValue))
}

fun putFestivalEntries(
    count: Int,
    festival: TaoFestival,
    festivals: MutableMap<String, List<TaoFestival>>,
    key: String,
    name: String,
    otherCount: Int,
    otherKey: String,
    nextName: String
): TaoFestival {
    // Every element is the same festival instance; the second list repeats one new
    // TaoFestival(name), and the returned festival is never stored in the map.
    festivals.put(key, Collections.nCopies(count, festival))
    festivals.put(otherKey, Collections.nCopies(otherCount, TaoFestival(name)))
    return TaoFestival(nextName)
}
