// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): ShareProxy, the host's share menu and share handling.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqmini.sdk.launcher.model.ShareData;
import com.tencent.qqmini.sdk.launcher.ui.MoreItem;
import com.tencent.qqmini.sdk.launcher.ui.MoreItemList;

import java.util.ArrayList;

public abstract class ShareProxy {
    public abstract ArrayList<MoreItem> createMoreItems(MoreItemList.Builder builder);

    public abstract void onShareActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void share(Activity activity, ShareData shareData);

    public abstract int getDefaultShareTarget();

    public abstract boolean isShareTargetAvailable(Context context, int targetType);
}
