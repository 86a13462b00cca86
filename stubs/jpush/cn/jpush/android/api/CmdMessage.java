// Stand-in for JPush (cn.jpush.android, not served; its push service is not present): CmdMessage, the result of a command.
package cn.jpush.android.api;

public class CmdMessage {
}
