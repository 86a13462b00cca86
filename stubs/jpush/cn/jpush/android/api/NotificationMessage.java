// Stand-in for JPush (cn.jpush.android, not served; its push service is not present): NotificationMessage, a notification message.
package cn.jpush.android.api;

public class NotificationMessage {
}
