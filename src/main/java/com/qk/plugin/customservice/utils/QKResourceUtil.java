/*
 * Looks up resource ids by name at run time, so code can refer to animations, drawables, view ids,
 * layouts and raw files without compiled R constants. Each typed helper passes its fixed type name
 * to getResourceId, which searches the given context's own package.
 */
package com.qk.plugin.customservice.utils;

import android.content.Context;
import android.content.res.Resources;

public class QKResourceUtil {

    public static int getAnimId(Context pContext, String resourceName) {
        return getResourceId(pContext, resourceName, "anim");
    }

    public static int getDrawableId(Context pContext, String resourceName) {
        return getResourceId(pContext, resourceName, "drawable");
    }

    public static int getViewId(Context pContext, String resourceName) {
        return getResourceId(pContext, resourceName, "id");
    }

    public static int getLayoutId(Context pContext, String resourceName) {
        return getResourceId(pContext, resourceName, "layout");
    }

    public static int getRawId(Context pContext, String resourceName) {
        return getResourceId(pContext, resourceName, "raw");
    }

    public static int getResourceId(Context pContext, String resourceName, String resourceType) {
        Context mContext = pContext;
        Resources mResources = mContext.getResources();
        // Returns 0 when no resource of that name and type exists in the context's package, and
        // the typed helpers pass this 0 on unchanged.
        int mResourceId = mResources.getIdentifier(resourceName, resourceType, mContext.getPackageName());
        return mResourceId;
    }
}
