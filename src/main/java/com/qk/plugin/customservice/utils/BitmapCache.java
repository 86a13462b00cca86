/*
 * Declares an Activity subclass with a main-thread handler, its own simple class name, an untyped
 * map and an empty callback interface.
 */
package com.qk.plugin.customservice.utils;

import android.app.Activity;
import android.os.Handler;

import java.util.HashMap;

public class BitmapCache extends Activity {
    public Handler handler = new Handler();
    public final String className = getClass().getSimpleName();
    public HashMap imageMap = new HashMap();

	public interface ImageCallback {
	}
}
