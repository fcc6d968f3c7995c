package com.brasara.inventa;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The annotation makes Hilt create the application-level component that every activity, fragment
 * and view model below draws from.
 */
@HiltAndroidApp
public class MyApplication extends Hilt_MyApplication {
}
