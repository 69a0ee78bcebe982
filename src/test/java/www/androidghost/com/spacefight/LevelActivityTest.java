/*
 * Checks LevelActivity's lock rule and what an opened level saves, starting from empty preferences
 * and simulating list taps with performItemClick.
 */
package www.androidghost.com.spacefight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    // The app's start: the manifest's launch intent opens the level list.
    @Test
    public void startsOnTheLevelListWithOnlyLevelOneOpen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LevelActivity.class.getName(), launch.getComponent().getClassName());
        LevelActivity levels = Robolectric.buildActivity(LevelActivity.class, launch).setup().get();
        ListView list = list(levels);
        // Nine milestones give ten entries, the last one labelled Level 10.
        assertEquals(10, list.getCount());
        assertEquals("Level 10", list.getItemAtPosition(9));

        // With nothing saved the unlock reads as 0, below the first milestone of 5000, so the tap
        // only shows the toast: nothing starts and no level is saved.
        list.performItemClick(null, 1, 1);
        assertEquals("Level locked", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(levels).getNextStartedActivity());
        assertFalse(app.getSharedPreferences("Levels", Context.MODE_PRIVATE).contains("Level"));

        // Position 0 is never locked.
        list.performItemClick(null, 0, 0);
        AdActivityTest.assertStarted(shadowOf(levels).getNextStartedActivity(), AdActivity.class, 0);
    }

    @Test
    public void anUnlockValueOpensTheLevelsUpToItsMilestone() {
        // An unlock of exactly 5000 meets the first milestone, so position 1 opens, while position
        // 2 needs 10000 and stays shut.
        app.getSharedPreferences("Unlocks", Context.MODE_PRIVATE).edit().putInt("Unlock", 5000).commit();
        LevelActivity levels = Robolectric.buildActivity(LevelActivity.class).setup().get();
        list(levels).performItemClick(null, 2, 2);
        assertNull(shadowOf(levels).getNextStartedActivity());

        list(levels).performItemClick(null, 1, 1);
        AdActivityTest.assertStarted(shadowOf(levels).getNextStartedActivity(), AdActivity.class, 0);
        // The tapped position, 1, is saved both as the level and as the position.
        assertEquals(1, app.getSharedPreferences("Levels", Context.MODE_PRIVATE).getInt("Level", 0));
        assertEquals(1, app.getSharedPreferences("positions", Context.MODE_PRIVATE).getInt("position", 0));
    }

    static ListView list(LevelActivity levels) {
        // The ListView is set as the content, so it is the content frame's only child.
        return (ListView) ((ViewGroup) levels.findViewById(android.R.id.content)).getChildAt(0);
    }
}
