/*
 * Stand-in for the content SDK wrapper's statistics values (not served): it holds no values, so
 * every key reads empty.
 */
package utils

object StatKeys {
    const val DEFAULT = "default"
}

object StatUtils {
    fun getValue(key: String): String = ""
}
