// Stand-in for JPush's JNotifyActivity (cn.jpush.android.service, not served here): the activity a tapped
// push notification opens. No notification comes here; the app only looks for it in the activity stack.
package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;

public class JNotifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
