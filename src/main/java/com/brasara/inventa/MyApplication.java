/*
 * Hilt-marked application class; its Hilt_MyApplication base wires up injection.
 */
package com.brasara.inventa;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp(Application.class)
public class MyApplication extends Hilt_MyApplication {
}
