/*
 * Runs AdActivity under Robolectric with the ad stubs. The grey banner background shows that
 * loadAd ran, and a tap before the video is ready gives the network toast. The third child of the
 * video button's parent leads to the level list. Once the stub's ready callback has run, the game
 * starts and the ad screen finishes, and back also returns to the levels.
 */
package www.androidghost.com.spacefight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void loadsTheBannerAndOpensTheGameWhenTheVideoFinishes() {
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).create().get();
        ShadowActivity shadow = shadowOf(ad);
        assertNotNull(ad.findViewById(R.id.adView).getBackground());

        ad.findViewById(R.id.unityad).performClick();
        assertEquals("Network error try again", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) ad.findViewById(R.id.unityad).getParent()).getChildAt(2).performClick();
        assertStarted(shadow.getNextStartedActivity(), LevelActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The video gets ready after onCreate; the 2 s retry plays it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(shadow.getNextStartedActivity(), GameActivity.class, 0);
        assertTrue(ad.isFinishing());

        ad.onBackPressed();
        assertStarted(shadow.getNextStartedActivity(), LevelActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Compares the whole flag set, so passing 0 asserts that the intent carries no flags at all.
     */
    static void assertStarted(Intent intent, Class<?> activity, int flags) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(flags, intent.getFlags());
    }
}
