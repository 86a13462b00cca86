// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, not served; its sign-in
// service is not present): the OneKeyLoginListener callback.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
