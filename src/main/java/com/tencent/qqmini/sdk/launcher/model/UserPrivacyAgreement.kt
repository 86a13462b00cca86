/*
 * Holds a list of PermissionData entries and an interval, and implements Parcelable so the pair
 * can be passed between Android components.
 */
package com.tencent.qqmini.sdk.launcher.model

import android.os.Parcel
import android.os.Parcelable

data class UserPrivacyAgreement(
    val permissionData: List<PermissionData>,
    val interval: Long
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, list first and then the long; a null
     * list read from the parcel becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(PermissionData.CREATOR) ?: emptyList(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(permissionData)
        parcel.writeLong(interval)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPrivacyAgreement> {
        override fun createFromParcel(parcel: Parcel): UserPrivacyAgreement {
            return UserPrivacyAgreement(parcel)
        }

        override fun newArray(size: Int): Array<UserPrivacyAgreement?> {
            return arrayOfNulls(size)
        }
    }
}
