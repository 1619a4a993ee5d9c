/*
 * Activity subclass that adds no fields or methods to Activity.
 */
package com.quararen.yum.laigaoeditor.wxapi;

import android.app.Activity;

public class WXPayEntryActivity extends Activity {

}
