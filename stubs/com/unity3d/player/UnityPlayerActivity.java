package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player activity. The engine is not rebuilt here: the activity
 * shows an empty game view where the game would render.
 */
public class UnityPlayerActivity extends Activity {
    protected FrameLayout mGameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGameView = new FrameLayout(this);
        mGameView.setBackgroundColor(0xFF000000);
        setContentView(mGameView);
    }
}
