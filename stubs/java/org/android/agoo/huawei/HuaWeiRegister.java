// Stand-in for org.android.agoo.huawei.HuaWeiRegister (Umeng's Huawei push channel, not served by
// the registry). No Huawei push service here: registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
