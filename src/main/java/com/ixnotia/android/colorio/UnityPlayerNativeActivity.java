package com.ixnotia.android.colorio;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game screen: the Unity player activity that SplashActivity opens once the splash is done.
 */
public class UnityPlayerNativeActivity extends UnityPlayerActivity {
}
