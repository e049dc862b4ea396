// Stand-in for JPush's JCommonService (cn.jpush.android.service, not served here): the service the push
// SDK runs in the app's process. Nothing runs in it here.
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
