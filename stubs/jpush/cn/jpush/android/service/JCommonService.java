// Stand-in for JPush (cn.jpush.android, not served; its push service is not present): JCommonService, the service the push core runs in. No push core runs here, so it binds
// nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
