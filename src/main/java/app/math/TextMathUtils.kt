/*
 * Top-level helpers that either join strings and numbers through a StringBuilder or apply a linear
 * mapping of the form (value - start) combined with scale, then plus offset. @file:JvmName makes
 * Java callers see them as static methods of TextMathUtils. Each function stands alone: none calls
 * another or keeps any state.
 */
@file:JvmName("TextMathUtils")

package app.math

import android.graphics.Canvas
import android.net.Uri

import java.io.File

fun appendThree(builder: StringBuilder, text: String, suffix: String, tail: String) {
    builder.append(text).append(suffix).append(tail)
}

/**
 * Divides rather than multiplies, for example value 30, start 10, scale 4, offset 1 gives 20 / 4 +
 * 1 = 6. A Float scale of 0 yields Infinity or NaN instead of throwing.
 */
fun divideOffsetFloat(value: Float, start: Float, scale: Float, offset: Float): Float {
    return (value - start) / scale + offset
}

/**
 * For example value 3, start 1, scale 2, offset 5 gives 2 * 2 + 5 = 9.
 */
fun scaleOffsetFloat(value: Float, start: Float, scale: Float, offset: Float): Float {
    return (value - start) * scale + offset
}

fun scaleOffsetDouble(value: Double, start: Double, scale: Double, offset: Double): Double {
    return (value - start) * scale + offset
}

fun concatTwo(text: String, suffix: String): String {
    return StringBuilder(text).append(suffix).toString()
}

fun concatThree(text: String, suffix: String, tail: String): String {
    return StringBuilder(text).append(suffix).append(tail).toString()
}

/**
 * Integer division truncates toward zero: value 7, start 0, scale 2, offset 0 gives 3, and value
 * -7 gives -3. A scale of 0 throws ArithmeticException.
 */
fun scaleOffsetInt(value: Int, start: Int, scale: Int, offset: Int): Int {
    return (value - start) / scale + offset
}

/**
 * Reads index size + offset, so offset -1 returns the last element. An offset of 0 or below -size
 * throws IndexOutOfBoundsException.
 */
fun List<*>.getFromEnd(offset: Int): Any? {
    return this[size + offset]
}

fun prefixIntString(value: Int, text: String): String {
    return value.toString() + text
}

fun appendInt(text: String, value: Int): String {
    return StringBuilder(text).append(value).toString()
}

/**
 * restoreToCount pops every canvas save made after the matching save call, down to saveCount.
 */
fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
    canvas.restoreToCount(saveCount)
}

fun appendIntThenString(text: String, value: Int, suffix: String): String {
    return StringBuilder(text).append(value).append(suffix).toString()
}

/**
 * StringBuilder appends the Uri's string form; appendFile below appends the File's path string the
 * same way.
 */
fun appendUri(text: String, uri: Uri): String {
    return StringBuilder(text).append(uri).toString()
}

fun appendFile(text: String, file: File): String {
    return StringBuilder(text).append(file).toString()
}

fun joinTwo(text: String, suffix: String): String {
    return text + suffix
}

fun joinThree(text: String, suffix: String, tail: String): String {
    return text + suffix + tail
}

fun joinFive(text: String, first: String, second: String, third: String, fourth: String): String {
    return StringBuilder(text).append(first).append(second).append(third).append(fourth).toString()
}

/**
 * These append helpers change the builder they are given and return its whole content, not just
 * the added part: a builder holding "x" plus 5 and ';' returns "x5;" and still holds it.
 */
fun appendIntAndChar(builder: StringBuilder, value: Int, c: Char): String {
    return builder.append(value).append(c).toString()
}

fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String {
    return builder.append(value).append(text).toString()
}

fun appendLongAndChar(builder: StringBuilder, value: Long, c: Char): String {
    return builder.append(value).append(c).toString()
}

fun appendLongAndString(builder: StringBuilder, value: Long, text: String): String {
    return builder.append(value).append(text).toString()
}

fun appendStringAndChar(builder: StringBuilder, text: String, c: Char): String {
    return builder.append(text).append(c).toString()
}

fun appendTwoStrings(builder: StringBuilder, text: String, suffix: String): String {
    return builder.append(text).append(suffix).toString()
}

fun appendBooleanAndChar(builder: StringBuilder, flag: Boolean, c: Char): String {
    return builder.append(flag).append(c).toString()
}

/**
 * The newBuilder helpers return the open builder, so callers can keep appending; the concat and
 * join helpers return a finished String.
 */
fun newBuilder(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun newBuilderIntString(text: String, value: Int, suffix: String): StringBuilder {
    return StringBuilder(text).append(value).append(suffix)
}

fun newBuilderLongString(text: String, value: Long, suffix: String): StringBuilder {
    return StringBuilder(text).append(value).append(suffix)
}

fun newBuilderTwo(text: String, suffix: String): StringBuilder {
    return StringBuilder().append(text).append(suffix)
}

fun newBuilderThree(text: String, suffix: String, tail: String): StringBuilder {
    return StringBuilder(text).append(suffix).append(tail)
}

fun newBuilderFive(
    text: String,
    first: String,
    second: String,
    third: String,
    fourth: String,
): StringBuilder {
    return StringBuilder(text).append(first).append(second).append(third).append(fourth)
}
