// Stand-in for JPush (cn.jpush.android, not served; its push service is not present): CustomMessage, a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
