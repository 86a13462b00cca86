/*
 * A service that can be both bound and started, and that only logs start and destroy. Binding
 * returns a single LocalBinder created with the service, which exposes no methods.
 */
package com.xq.qcsy.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.xq.qcsy.utils.LogUtils

class DownloadGameService : Service() {
    inner class LocalBinder : Binder(){
    }
    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder {
         return binder
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.logDebug("data","onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.logDebug("data","onStartCommand")
        // The restart mode returned is whatever the base Service gives.
        return super.onStartCommand(intent, flags, startId)
    }




}
