/*
 * A Room entity row for an APK, holding an id, a route string and two boolean flags.
 */
package com.xq.qcsy.dao.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ApkInfoData(

    @ColumnInfo(name = "apk_id")
    val apk_id: Int,

    @ColumnInfo(name = "apk_route")
    var apk_route: String,

    @ColumnInfo(name = "apk_isdownload")
    var apk_isdownload: Boolean,

    @ColumnInfo(name = "apk_flag")
    var apk_flag: Boolean,
) {

    /**
     * Left at 0 on insert so that Room assigns the generated key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
}
