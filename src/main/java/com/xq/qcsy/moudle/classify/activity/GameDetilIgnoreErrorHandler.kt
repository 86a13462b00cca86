/*
 * Error handler that takes a throwable and discards it without action.
 */
package com.xq.qcsy.moudle.classify.activity

object GameDetilIgnoreErrorHandler {
    operator fun invoke(throwable: Throwable) {
    }
}
