/*
 * Resolves this app's launcher activity through the package manager with a MAIN/LAUNCHER intent,
 * starts it under Robolectric and drains the main looper. It then prints the application class,
 * the activity shown, the message and buttons of any dialog still showing, and the next activity
 * that screen started.
 */
package com.ixnotia.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric: the manifest's Application is created, its launcher activity
 * launched, and what the screen shows is printed. Run with
 * mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app, so get(0) takes this app's own launcher entry;
        // with none declared the list is empty and get(0) throws IndexOutOfBoundsException.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("launcher activity: " + launcher.activityInfo.name);

        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, and passing the MAIN intent
        // gives the activity the same intent a launcher would.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // Runs work already queued on the main thread during startup, so a dialog or screen switch
        // posted from the lifecycle is visible before the screen is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("screen: " + activity.getClass().getSimpleName());

        // getLatestDialog is null when no dialog was created, and isShowing skips one already
        // dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + text(dialog.findViewById(com.huoyu.mergecard.nearme.gamecenter.R.id.tv_1)));
            System.out.println("  [" + text(dialog.findViewById(com.huoyu.mergecard.nearme.gamecenter.R.id.tv_cancel))
                    + "] [" + text(dialog.findViewById(com.huoyu.mergecard.nearme.gamecenter.R.id.tv_agree)) + "]");
        }
        // Pops the first queued start; null means the launcher screen started nothing yet.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("goes on to: " + (next == null ? "(waits on this screen)" : next.getComponent().getClassName()));
    }

    /**
     * instanceof is false for null, so a missing view or a non-text view prints as an empty string
     * instead of failing.
     */
    private static String text(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
