/*
 * Declares the Room operations on ApkInfoData rows, each returned as an RxJava Single that does
 * nothing until subscribed, for example through DatbaseHelper.
 */
package com.xq.qcsy.dao.daointerface

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.xq.qcsy.dao.bean.ApkInfoData

import io.reactivex.rxjava3.core.Single

@Dao
interface ApkInfoDataDao {
    @Insert
    fun insertApkInfo(apkInfo: ApkInfoData):Single<Long>

    @Update
    fun updata(vararg apkInfo:ApkInfoData):Single<Int>

    @Delete
    fun deleteApkInfo(apkInfo: ApkInfoData):Single<Int>

    @Query("select * from ApkInfoData")
    fun queryAllData():Single<List<ApkInfoData>>

    @Query("UPDATE ApkInfoData SET apk_flag = :flag WHERE apk_id = :apk_id")
    fun updateFirstName(flag: Boolean, apk_id: Int):Single<Int>

    @Query("UPDATE ApkInfoData SET apk_isdownload = :isdownload WHERE apk_id = :apk_id")
    fun updataDownloadingStauts(isdownload: Boolean, apk_id: Int):Single<Int>

    @Query("UPDATE ApkInfoData SET apk_isdownload = :isdownload, apk_flag = :flag,apk_route=:path WHERE apk_id = :apk_id")
    fun updatadownloadstatus(isdownload: Boolean,flag: Boolean, path: String, apk_id: Int):Single<Int>

}
