/*
 * A Room test of the download record DAO on a plain Application: it inserts one record, updates it
 * by id, and reads every row back.
 */
package com.xq.qcsy.dao

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper.subscribeDbResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadRecordsTest {

    /**
     * Subscribes through the app's subscribeDbResult and pumps the main looper every 10 ms until a
     * value or an error arrives or 10 s pass. An error is rethrown, and a timeout ends in the !!
     * throwing NullPointerException.
     */
    private fun <T : Any> await(single: io.reactivex.rxjava3.core.Single<T>): T {
        var result: T? = null
        var error: Throwable? = null
        single.subscribeDbResult({ result = it }, { error = it })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error?.let { throw it }
        return result!!
    }

    @Test
    fun downloadRecordIsStoredAndItsStatusUpdated() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).apkInfoDao()
        await(dao.insertApkInfo(ApkInfoData(7, "", apk_isdownload = true, apk_flag = false)))

        // The update returns the number of rows changed: 1 for the inserted id 7, and 0 for id 8,
        // which was never inserted.
        assertEquals(1, await(dao.updatadownloadstatus(false, true, "/data/game7.apk", 7)))
        assertEquals(0, await(dao.updatadownloadstatus(false, true, "/x.apk", 8)))

        // The single row shows the arguments landing in apk_isdownload, apk_flag and apk_route in
        // that order, and shows that the unmatched update added no row.
        val rows = await(dao.queryAllData())
        assertEquals(1, rows.size)
        assertEquals("/data/game7.apk", rows[0].apk_route)
        assertEquals(false, rows[0].apk_isdownload)
        assertEquals(true, rows[0].apk_flag)
    }
}
