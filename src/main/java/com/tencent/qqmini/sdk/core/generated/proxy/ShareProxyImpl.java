/*
 * Customizes mini-app sharing. It builds the more-menu entries and sends share requests to a
 * WeChat chat or the timeline through one OpenSdkShareHelper. Activity results and availability
 * checks go to that same helper. getDefaultShareTarget picks target 3 or 0 from the open-SDK login
 * type, and share maps such target numbers to helper calls.
 */
package com.tencent.qqmini.sdk.core.generated.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.qqmini.minigame.opensdk.share.OpenSdkShareHelper;
import com.tencent.qqmini.sdk.R;
import com.tencent.qqmini.sdk.launcher.core.proxy.ShareProxy;
import com.tencent.qqmini.sdk.launcher.model.ShareData;
import com.tencent.qqmini.sdk.launcher.ui.MoreItem;
import com.tencent.qqmini.sdk.launcher.ui.MoreItemList;
import com.tencent.qqmini.sdk.manager.LoginManager;

import java.util.ArrayList;

public class ShareProxyImpl extends ShareProxy {

    public static final int OTHER_MORE_ITEM_1 = 101;
    public static final int OTHER_MORE_ITEM_2 = 102;
    private static final String TAG = "ShareProxyImpl";

    /**
     * One instance serves share, onShareActivityResult and isShareTargetAvailable, so all three
     * calls reach the same helper state.
     */
    private OpenSdkShareHelper mShareHelper = new OpenSdkShareHelper();


    @Override
    public ArrayList<MoreItem> createMoreItems(MoreItemList.Builder moreItemListBuilder) {
        MoreItem otherItem1 = new MoreItem();
        otherItem1.id = OTHER_MORE_ITEM_1;
        otherItem1.text = "接入方自定义";
        otherItem1.shareInMiniProcess = true;
        otherItem1.drawable = R.drawable.mini_sdk_about;

        MoreItem otherItem2 = new MoreItem();
        otherItem2.id = OTHER_MORE_ITEM_2;
        otherItem2.text = "其他2";
        otherItem2.drawable = R.drawable.mini_sdk_about;

        // 自定义分享菜单
        moreItemListBuilder.addShareWxFriends("微信好友", R.drawable.mini_sdk_channel_wx_friend);
        // Entries are added in call order: WeChat friends, WeChat moments, shortcut, restart, then
        // settings.
        moreItemListBuilder.addShareWxMoments("微信朋友圈", R.drawable.mini_sdk_channel_wx_moment);
        moreItemListBuilder.addShortcut("添加到桌面", R.drawable.mini_sdk_shortcut);
        moreItemListBuilder.addRestart("重启小程序", R.drawable.mini_sdk_restart_miniapp);
        moreItemListBuilder.addSettings("设置", R.drawable.mini_sdk_about);

        // The returned list is whatever the builder holds after these five add calls.
        return moreItemListBuilder.build();
    }

    @Override
    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "requestCode=" + requestCode + ",resultCode=" + resultCode);
        // The codes are logged and then handed to the shared helper unchanged.
        mShareHelper.onShareActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void share(Activity activity, ShareData shareData) {

        // Targets 0, 2, 3 and 5 all go to a WeChat chat share, and 4 goes to the timeline. Any
        // other value does nothing, because the switch has no default.
        switch (shareData.shareTarget) {
            case 0: {
                mShareHelper.shareToWxSession(activity, shareData);
                break;
            }
            case 2: {
                mShareHelper.shareToWxSession(activity, shareData);
                break;
            }
            case 3: {
                mShareHelper.shareToWxSession(activity, shareData);
                break;
            }
            case 4: { // 微信朋友圈
                mShareHelper.shareToWxTimeline(activity, shareData);
                break;
            }
            case 5: {
                mShareHelper.shareToWxSession(activity, shareData);
                break;
            }
        }
    }


    @Override
    public int getDefaultShareTarget() {
        // Login type 1 gives default target 3 and any other type gives 0. In share, both of these
        // reach shareToWxSession.
        return LoginManager.getInstance().getOpenSdkLoginInfo().getLoginType() == 1 ? 3 : 0;
    }

    @Override
    public boolean isShareTargetAvailable(Context context, int targetType) {
        return mShareHelper.isShareTargetAvailable(context, targetType);
    }
}
