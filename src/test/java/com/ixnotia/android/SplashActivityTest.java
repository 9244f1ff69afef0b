/*
 * Drives SplashActivity through both launch paths, with the consent flag preset in the OppoUnions
 * preferences file before create. Without consent, the dialog's two links open browser intents,
 * agreeing stores consent and starts the game activity, and declining finishes the activity and
 * exits the process. With consent, no dialog shows and the game activity starts exactly once: when
 * queued work runs, after 5000 ms if the ad manager never answers, or 2000 ms after a reported ad
 * failure. Posted work runs only when a test calls idle or idleFor, so each test steps the clock
 * itself.
 */
package com.ixnotia.android;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.diguo.sdk.OppoUnions;
import com.huoyu.mergecard.nearme.gamecenter.R;
import com.ixnotia.admediation.DGAdSplashMgr;
import com.ixnotia.android.colorio.UnityPlayerNativeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Compared against the component class name of each started intent.
     */
    private static final String GAME = UnityPlayerNativeActivity.class.getName();
    private final ShadowLooper mLooper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        // Clears the replacement manager that timeoutAndFailureOpenGameOnce installs, so it does
        // not carry into another test.
        DGAdSplashMgr.sInstance = null;
    }

    private static SplashActivity launch(boolean consent) {
        // commit writes synchronously, so onCreate reads the flag just set; the file and key match
        // OppoUnions.isConsent.
        RuntimeEnvironment.getApplication().getSharedPreferences("OppoUnions", Context.MODE_PRIVATE).edit()
                .putBoolean("consent", consent).commit();
        // Only create runs, so the dialog or splash flow under test has to start from onCreate.
        return Robolectric.buildActivity(SplashActivity.class).create().get();
    }

    @Test
    public void consentDialogLinksAndAgree() {
        SplashActivity activity = launch(false);
        ShadowActivity shadow = shadowOf(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tv_1)).getText();
        // Exactly two clickable spans are expected; index 0 must cover the text that opens
        // user_agreement and index 1 the text that opens privacy_policy, matched to urls by index.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] urls = {"http://localhost/user_agreement.html", "http://localhost/privacy_policy.html"};
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0 ? "《用户协议》" : "《隐私政策》",
                    text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // onClick gets a null widget, so the span must not depend on its view argument.
            links[i].onClick(null);
            Intent browse = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browse.getAction());
            assertEquals(urls[i], browse.getDataString());
        }
        // Nothing more is queued, so each link click started exactly one activity.
        assertNull(shadow.getNextStartedActivity());

        // Agree must store consent, dismiss the dialog, finish the splash and start the game once,
        // as the trailing null check confirms.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(OppoUnions.isConsent());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(GAME, shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void disagreeEndsProcess() {
        SplashActivity activity = launch(false);
        // System.exit would end the test JVM, so this manager turns exit into a SecurityException
        // carrying the status. The empty checkPermission lets both installing it and restoring the
        // old one go through.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
            // Reached only if the cancel click returns without trying to exit.
            fail();
        } catch (SecurityException e) {
            // Declining must exit with status 1.
            assertEquals("exit 1", e.getMessage());
        } finally {
            // Restored in finally so later tests can exit normally again.
            System.setSecurityManager(old);
        }
        // Before exiting, the activity has finished and killed its own pid, consent is still
        // false, and no game start is queued.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(OppoUnions.isConsent());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void consentShowsSplashThenGameOnce() {
        SplashActivity activity = launch(true);
        // With consent already stored, no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());
        // Back does not close the splash: the activity is still not finishing until queued work
        // runs.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Running the due work finishes the splash and starts the game.
        mLooper.idle();
        assertTrue(activity.isFinishing());
        assertEquals(GAME, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Six more seconds pass the 5000 ms timeout, and nothing else starts, so the timeout does
        // not open the game a second time.
        mLooper.idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void timeoutAndFailureOpenGameOnce() {
        // No platform answers, so only the timeout or a reported failure moves on.
        DGAdSplashMgr.sInstance = new DGAdSplashMgr() {
            // The anonymous subclass's init does nothing; it is set before launch so the activity
            // uses it.
            @Override
            public void init(Context context) {
            }
        };
        ShadowActivity shadow = shadowOf(launch(true));
        // At 4999 ms nothing has started; 1 ms more reaches 5000 ms, where the game starts once.
        mLooper.idleFor(Duration.ofMillis(4999));
        assertNull(shadow.getNextStartedActivity());
        mLooper.idleFor(Duration.ofMillis(1));
        assertEquals(GAME, shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());

        // sInstance is still the no-op manager, so this launch also gets no ad callbacks.
        SplashActivity activity = launch(true);
        // After a reported failure the game waits 2000 ms: nothing at 1999 ms, then the start at
        // 2000 ms.
        activity.onSplashAdFailed();
        mLooper.idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        mLooper.idleFor(Duration.ofMillis(1));
        assertEquals(GAME, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The 5000 ms timer from launch has passed too, yet nothing more starts, so failure and
        // timeout together open the game only once.
        mLooper.idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
