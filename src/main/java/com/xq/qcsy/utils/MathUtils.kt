/*
 * Computes discounted and deduction-adjusted prices with BigDecimal and turns them into
 * two-decimal strings. The string entry points return "" for an empty original amount and
 * optionally subtract a deduction. They then apply a ten-point discount and pass the result
 * through formatMoney, which truncates to three decimals and then rounds up to two.
 */
package com.xq.qcsy.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.Format

object MathUtils {

    /**
     * 简单计算打折优惠价格
     *
     */
    fun calculateDiscountedPrice(money: BigDecimal, discount: BigDecimal): String {
        // Discount is on a ten-point scale: discount 8 becomes 0.8, so money 100 gives 80.
        val discountAmount = money.multiply(discount.divide(BigDecimal("10"), 10, RoundingMode.HALF_UP))
        val finalPrice = discountAmount.setScale(10, RoundingMode.HALF_UP)
        return formatMoney(finalPrice)
    }


    //计算所有优惠价格
    fun calculateDiscountedPriceWithDeduction(
        oldMoney: String,
        discout: String, deductionAmount: String = ""
    ): String {
        if (oldMoney.isNullOrEmpty()) {
            return ""
        }
        // An empty deduction skips the subtraction; non-numeric input makes the BigDecimal
        // constructor throw NumberFormatException.
        return if (deductionAmount.isNullOrEmpty()) {
            calculateDiscountedPrice(BigDecimal(oldMoney), BigDecimal(discout))
        } else {
            calculateDiscountedPrice(
                subtractAmount(
                    BigDecimal(oldMoney),
                    BigDecimal(deductionAmount)
                ), BigDecimal(discout)
            )
        }
    }

    //减去抵扣金额
    fun subtractAmount(
        oldMoney: BigDecimal,
        deductionAmount: BigDecimal
    ): BigDecimal {
        // 先执行减法操作
        val subtractedResult = oldMoney.subtract(deductionAmount)
        // 保留10位小数，四舍五入
        return subtractedResult.setScale(10, RoundingMode.HALF_UP)
    }

    //减去抵扣金额并格式化
    fun subtractDeduction(
        oldMoney: String,
        deductionAmount: String
    ): String {
        if (oldMoney.isNullOrEmpty()) {
            return ""
        }
        if (deductionAmount.isNullOrEmpty()) {
            // The original string is returned as given, without formatting.
            return oldMoney
        }
            // 先执行减法操作
        val subtractedResult = subtractAmount(BigDecimal(oldMoney), BigDecimal(deductionAmount))
        //再格式化金额
        return formatMoney(subtractedResult)
    }

    fun formatMoney(number: BigDecimal):String {
        // 先保留3位小数并向下舍去
        LogUtils.logError("getNoMoreThanTwoDigits1",number.toString())
        val df: Format = DecimalFormat("0.00")
        // Example: 1.2349 truncates to 1.234 and then rounds up to 1.24, while 1.2301 becomes
        // 1.230 and then 1.23, so digits past the third never cause a round-up.
        var roundedNumber = number.setScale(3, RoundingMode.DOWN)
        // 再保留2位小数并向上取整
        roundedNumber = roundedNumber.setScale(2, RoundingMode.UP)
        LogUtils.logError("getNoMoreThanTwoDigits2",df.format(roundedNumber))
        return df.format(roundedNumber)
    }

}
