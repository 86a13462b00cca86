// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, not served; its sign-in
// service is not present): the ActionListener callback.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
