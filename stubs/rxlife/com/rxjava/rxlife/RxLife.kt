/*
 * Stand-in for RxLife for RxJava 3 (com.rxjava.rxlife, liujingxing/rxjava-RxLife, not served
 * here): Observable.life(owner) subscribes as usual and disposes the subscription when the
 * owner's lifecycle reaches ON_DESTROY (at once if it is already destroyed). Callbacks run on the
 * upstream's thread, as with the real life().
 */
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner)

class ObservableLife<T : Any> internal constructor(
    private val upstream: Observable<T>,
    private val owner: LifecycleOwner
) {

    fun subscribe(onNext: Consumer<in T>): Disposable = subscribe(onNext, Functions.ON_ERROR_MISSING)

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable {
        val binding = LifeBinding(owner)
        val disposable = upstream.doFinally(binding::release).subscribe(onNext, onError)
        binding.bind(disposable)
        return disposable
    }
}

/** Ties one subscription to a lifecycle; the lifecycle is only touched on the main thread. */
private class LifeBinding(private val owner: LifecycleOwner) : LifecycleEventObserver {
    private var disposable: Disposable? = null
    private var released = false

    fun bind(disposable: Disposable) = onMain {
        this.disposable = disposable
        if (released) return@onMain
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            disposable.dispose()
        } else {
            owner.lifecycle.addObserver(this)
        }
    }

    fun release() = onMain {
        released = true
        owner.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposable?.dispose()
            owner.lifecycle.removeObserver(this)
        }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else MAIN.post(block)
    }

    companion object {
        private val MAIN = Handler(Looper.getMainLooper())
    }
}
