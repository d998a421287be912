/*
 * Robolectric tests that check three routes reach StartActivity: an install-referrer broadcast,
 * the launcher entry ReferralActivity, and ReferralUtills.startApplication. nextStartActivity
 * drains the main looper, takes the next recorded start and asserts it targets StartActivity. The
 * broadcast and screen helpers both build on it.
 */
package deeplink.com.wellframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferralJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStartActivity() {
        // Broadcast delivery and other posted work only run when the looper idles, so without this
        // no start would be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private String broadcast(String key, String value) {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName()).putExtra(key, value));
        Intent started = nextStartActivity();
        // Assertion requires exactly FLAG_ACTIVITY_NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        return started.getStringExtra(ReferralUtills.EXTRA_MESSAGE);
    }

    private StartActivity screen(String message) {
        ReferralUtills.startApplication(app, message);
        // setup() runs create, start and resume, so the view tree exists for the lookups below.
        return Robolectric.buildActivity(StartActivity.class, nextStartActivity()).setup().get();
    }

    @Test
    public void installReferrerReachesStartActivityWhole() {
        assertEquals("a,b", broadcast("referrer", "a,b"));
        // An empty referrer still arrives as an empty string, not null.
        assertEquals("", broadcast("referrer", ""));
        // Only the "referrer" extra is forwarded; any other key leaves the message extra null.
        assertNull(broadcast("utm_source", "a"));
    }

    @Test
    public void launcherHandsOnNoParamsAndFinishes() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("deeplink.com.wellframe");
        assertEquals(ReferralActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(ReferralActivity.class, launch).create().get().isFinishing());
        assertEquals("NO PARAMS passed", nextStartActivity().getStringExtra(ReferralUtills.EXTRA_MESSAGE));
    }

    @Test
    public void screenShowsMessageInSnackbarOrHidesButton() {
        StartActivity activity = screen("a,b");
        View fab = activity.findViewById(R.id.fab);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        // The snackbar appears only after the click's posted work runs.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("a,b", text.getText().toString());
        // A null message leaves the fab hidden rather than visible.
        assertEquals(View.GONE, screen(null).findViewById(R.id.fab).getVisibility());
    }
}
