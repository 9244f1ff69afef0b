/*
 * Launch screen that shows a full-screen splash ad when consent was already given, and otherwise
 * asks for privacy consent first. Both paths end by opening the Unity player activity. As the
 * DGAdSplashMgr listener, a loaded ad is shown in the container. Dismissal, timeout or a delayed
 * failure all lead to jumpToMainActivity, whose flag lets the jump run only once.
 */
package com.ixnotia.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;

import com.cocos2d.diguo.template.Utils;
import com.diguo.sdk.OppoUnions;
import com.ixnotia.admediation.DGAdSplashMgr;
import com.ixnotia.admediation.common.DGAdUtils;
import com.ixnotia.android.colorio.UnityPlayerNativeActivity;
import com.huoyu.mergecard.nearme.gamecenter.R;
import com.tinypiece.android.common.support.UISupport;

public class SplashActivity extends Activity implements DGAdSplashMgr.DGAdSplashMgrListener {
    private Handler mHandler = new Handler();
    private Thread mSplashThread;

    FrameLayout mContainer;

    private DGAdSplashMgr.DGAdSplashMgrListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.splash_ad);
        UISupport.getInstance().hideSystemUI();

        mContainer = findViewById(R.id.splash_ad_container);
        ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();

        Point point = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        // getRealSize, available from API 17, includes the system bar areas; older devices fall
        // back to getSize, which leaves them out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        // Sizes the ad container to the whole screen so the splash ad can fill it.
        layoutParams.width = point.x;
        layoutParams.height = point.y;

        if (OppoUnions.isConsent()) {
            DGAdSplashMgr.getInstance().init(this);
            // This activity is both the context and the listener, so load results come back to the
            // callbacks below.
            DGAdSplashMgr.getInstance().loadAd(this, 5);
        } else {
            // Privacy links these labels only if they appear in the privacy text. Each label's
            // position matches a manifest meta-data key name at the same position in urls.
            String[] actions = {"《用户协议》", "《隐私政策》"};
            final String[] urls = {"UserAgreement_URL", "PrivacyPolicy_URL"};
            Privacy.showDialog(SplashActivity.this, new Privacy.Listener() {

                @Override
                public void onAgree() {
                    // Agreeing skips the splash ad and goes straight to the main activity.
                    OppoUnions.onPrivacyAgreed(SplashActivity.this);
                    jumpToMainActivity();
                }

                @Override
                public void onDisagree() {
                    // Declining ends the whole process, not just this screen.
                    finish();
                    Process.killProcess(Process.myPid());
                    System.exit(1);
                }

                @Override
                public void onClickAction(String action) {
                    try {
                        // The label's position picks the meta-data key, and that key's manifest
                        // value is the URL. An empty value opens nothing. Any RuntimeException,
                        // such as a bad index or no app able to handle the intent, is swallowed.
                        String url = urls[Utils.indexOf(actions, action)];
                        url = DGAdUtils.getMetaData(SplashActivity.this, url);
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    } catch (RuntimeException e) {
                    }
                }
            }, actions);
        }
    }

    /**
     * Several ad callbacks can each ask for the jump; only the first one starts the activity and
     * finishes this screen.
     */
    boolean hasHandleJump = false;
    protected void jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setClass(this, UnityPlayerNativeActivity.class);
            startActivity(intent);
            // Zero transition animations, together with FLAG_ACTIVITY_NO_ANIMATION, make the
            // switch instant.
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Left empty so the back key cannot leave the splash screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onSplashAdLoaded() {
        DGAdSplashMgr.getInstance().showSplashAd(mContainer);
    }

    @Override
    public void onSplashAdFailed() {
        // Jumps after a delay, passing 2000 as the delay argument, instead of leaving at once.
        DGAdUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                jumpToMainActivity();
            }
        }, 2000);
    }

    @Override
    public void onSplashAdShown() {

    }

    @Override
    public void onSplashAdDismissed() {
        jumpToMainActivity();
    }

    @Override
    public void onSplashTimeOut() {
        jumpToMainActivity();
    }

    @Override
    public void onSplashClicked() {

    }

}
