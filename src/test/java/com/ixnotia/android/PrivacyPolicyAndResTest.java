/*
 * Checks two things under Robolectric. First, the privacy policy dialog from SpreadPrivacyPolicy
 * takes its title from the privacy_policy string, loads the local policy page, loads clicked links
 * in the same WebView, and closes with one UISupport log line. Second, the Res id table points at
 * resources that really exist, and at UnityPlayerNativeActivity as a launch activity the manifest
 * declares.
 */
package com.ixnotia.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.TextView;

import com.huoyu.mergecard.nearme.gamecenter.R;
import com.ixnotia.android.colorio.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyAndResTest {

    @Test
    public void privacyPolicyDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpreadPrivacyPolicy.showPrivacyPolicy(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.privacy_policy),
                ((TextView) dialog.findViewById(R.id.pp_title_textview)).getText().toString());
        WebView webView = dialog.findViewById(R.id.ppWebView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("http://localhost/privacy_policy.html", shadow.getLastLoadedUrl());
        // A true return means the client handled the URL itself, and the last loaded URL shows it
        // loaded the link in this same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/terms.html"));
        assertEquals("http://localhost/terms.html", shadow.getLastLoadedUrl());

        // Clearing first means the count below covers only what the close click writes: exactly
        // one UISupport entry.
        ShadowLog.clear();
        dialog.findViewById(R.id.pp_close_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, ShadowLog.getLogsForTag("UISupport").size());
    }

    @Test
    public void resIdsAndLaunchActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // assertSame checks class identity, so a subclass would not pass.
        assertSame(UnityPlayerNativeActivity.class, Res.launchActivityCls);
        // resolveActivity returns null for a class the manifest does not declare.
        assertNotNull(app.getPackageManager().resolveActivity(
                new android.content.Intent(app, Res.launchActivityCls), 0));
        int[] strings = {Res.string.tip_waiting, Res.string.dlg_iab_notice, Res.string.dlg_iab_ok,
                Res.string.dlg_iab_not_support, Res.string.ic_color_notification_small,
                Res.string.default_notification_channel_id, Res.string.default_notification_channel_name,
                Res.string.app_name};
        // getString throws Resources.NotFoundException for an unknown id, and isEmpty catches an
        // entry that exists but is blank.
        for (int id : strings) {
            assertFalse(app.getString(id).isEmpty());
        }
        assertNotNull(app.getDrawable(Res.drawable.app_icon));
        assertNotNull(app.getDrawable(Res.drawable.ic_notification_small));
        assertNotNull(app.getResources().getXml(Res.xml.remote_config_defaults));
        // Inflating with a null root and finding notification_contentView checks that Res.layout
        // and Res.id refer to the same layout.
        assertNotNull(LayoutInflater.from(app).inflate(Res.layout.notification, null)
                .findViewById(Res.id.notification_contentView));
    }
}
