// Stand-in for the cocos2d-x engine's activity: no engine runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
    public void setPackageName(String packageName) {
        Log.i("Cocos2dxActivity", "setPackageName " + packageName);
    }
}
