/*
 * Runs a database Single on the IO scheduler and delivers its result or error to callbacks on the
 * Android main thread.
 */
package com.xq.qcsy.dao.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

object DatbaseHelper {
    /**
     * The extension below compiles to the same JVM signature, so this argument form needs another
     * JVM name.
     */
    @JvmName("subscribeDbResultOf")
    fun<T : Any> subscribeDbResult(single: Single<T>, onSuccess: (T) -> Unit, onFailed: (Throwable) -> Unit) =
        single.subscribeDbResult(onSuccess, onFailed)

    fun<T : Any> Single<T>.subscribeDbResult(onSuccess: (T) -> Unit,onFailed: (Throwable) -> Unit){
        // subscribeOn moves the query off the main thread, and observeOn brings the callbacks back
        // to it, so they may touch views.
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :SingleObserver<T>{
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: T) {
                    onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    onFailed(e)
                }
            })
    }
}
