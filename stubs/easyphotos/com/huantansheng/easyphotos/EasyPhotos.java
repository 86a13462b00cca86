/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos, HuanTanSheng/EasyPhotos, not served
 * here): createAlbum(...).start(requestCode) lets the user pick one image with the system picker
 * and returns it to the activity's onActivityResult as a Photo list under RESULT_PHOTOS. The
 * picker shows no camera entry (the app's only album passes isShowCamera = false).
 */
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    /** Extra of the result Intent: an ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
