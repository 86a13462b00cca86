/*
 * Stand-in for EasyPhotos' AlbumBuilder (com.huantansheng.easyphotos.builder, not served here):
 * start(requestCode) opens the picker activity for a result.
 */
package com.huantansheng.easyphotos.builder;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final FragmentActivity activity;

    public AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The FileProvider authority for photos taken with the camera, which this picker does not offer. */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }
}
