/*
 * Turns an integer amount in hundredths into a two-place decimal string and can trim its trailing
 * zeros.
 */
package com.mm.weather.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class NumUtil {
    companion object {

        /**
         * Divides by 100 and rounds half-up, e.g. 1250 gives "12.50", or "12.5" with needFormat;
         * 1200 gives "12".
         */
        fun formatMoney(s: Int, needFormat: Boolean = true): String? {
            val d = s / 100.0
            val fmt = DecimalFormat("#0.00")
            fmt.setRoundingMode(RoundingMode.HALF_UP)
            return if (needFormat) formatNo(fmt.format(BigDecimal(d))) else fmt.format(BigDecimal(d))
        }

        /**
         * 去除小数点后面的0,并且保留两位小数
         */
        fun formatNo(num: String?): String? {
            var num: String? = num ?: return ""
            // The dot check keeps the zeros of whole numbers such as "100".
            if (num!!.indexOf(".", 0) > 0) num =
                num.replace("0+?$".toRegex(), "") // 去掉多余的0
            if (num.indexOf(".", 0) > 0) num =
                num.replace("[.]$".toRegex(), "") // 如最后一位是.则去掉
            if (num.indexOf(".", 0) > 0) {
                // Extra decimals round half-up, e.g. "1.005" becomes "1.01".
                return BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString()
            }
            return num
        }
    }
}
