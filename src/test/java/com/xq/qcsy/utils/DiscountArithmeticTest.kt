/*
 * Checks the MathUtils price helpers and the isNoDiscount and isZero checks on fixed inputs. The
 * discount is on a ten-point scale, so 8.5 means 85 percent, and a deduction is taken before the
 * discount: (100 − 10) × 0.85 = 76.50. An empty amount gives an empty result.
 */
package com.xq.qcsy.utils

import android.app.Application
import com.xq.qcsy.application.QinCaiGameApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountArithmeticTest {

    @Before
    fun setUp() {
        QinCaiGameApplication.appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun discountIsOnATenPointScaleAndAppliedAfterTheDeduction() {
        assertEquals("85.00", MathUtils.calculateDiscountedPriceWithDeduction("100", "8.5"))
        assertEquals("76.50", MathUtils.calculateDiscountedPriceWithDeduction("100", "8.5", "10"))
        assertEquals("", MathUtils.calculateDiscountedPriceWithDeduction("", "8.5"))
    }

    @Test
    fun moneyIsCutToThreeDecimalsThenRoundedUpToTwo() {
        assertEquals("3.34", MathUtils.calculateDiscountedPriceWithDeduction("10", "3.3333"))
        // At a discount of 10 the price is unchanged. 12.3449 cut to three decimals is 12.344,
        // which rounds up to 12.35; 12.3401 cuts to 12.340 and stays 12.34. Likewise 10 × 0.33333
        // cuts to 3.333 and gives 3.34.
        assertEquals("12.35", MathUtils.calculateDiscountedPriceWithDeduction("12.3449", "10"))
        assertEquals("12.34", MathUtils.calculateDiscountedPriceWithDeduction("12.3401", "10"))
        assertEquals("84.45", MathUtils.subtractDeduction("100", "15.555"))
    }

    @Test
    fun subtractDeductionPassesTheAmountThroughWithoutADeduction() {
        assertEquals("100", MathUtils.subtractDeduction("100", ""))
        assertEquals("", MathUtils.subtractDeduction("", "5"))
    }

    @Test
    fun onlyTheExactTenPointZeroTextMeansNoDiscount() {
        assertTrue(isNoDiscount("10.0"))
        // 10.0 passes but 10 does not, so the check compares text, not numeric value.
        assertFalse(isNoDiscount("10"))
        assertFalse(isNoDiscount("8.5"))
        assertTrue(isZero(0))
        assertFalse(isZero(null))
        assertFalse(isZero(3))
    }
}
