/*
 * Runs GameActivity under Robolectric, with ShadowGameSurface supplying a valid surface and a 2000
 * by 400 canvas, and reads GameView's fields, reaching the non-public ones by reflection. Most
 * tests build a game from saved preferences with game, put a sprite on the player with hit and
 * step single frames with frame, so the results never depend on the timing of the game thread.
 * Only the first test lets the real thread run, polling it with waitFor. Dialogs are found by
 * their fragment tags after the main looper has been idled.
 */
package www.androidghost.com.spacefight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// A wide screen keeps the obstacles, which start at its right edge, away from the player for a
// few seconds of real play.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameSurface.class, qualifiers = "w2000dp-h400dp")
public class GameViewTest {

    private GameActivity activity;

    @Test
    public void drawsFirstFramesThenPlaysAndPausesOnTheButtons() throws Exception {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        final GameView view = view(controller.get());
        // The game halts by itself after its first frames (see GameActivity.onResume), so the
        // buttons are placed before any of them is touched.
        waitFor(() -> !view.playing);
        assertNotNull(view.btnResume);
        final Player player = (Player) field(view, "player");

        touch(view, view.btnResume, MotionEvent.ACTION_DOWN);
        assertTrue(view.playing);
        final int y = player.getY();
        // Pressing btnUp makes the ship climb; the loop runs on its own thread, so the new y is
        // polled rather than read at once.
        touch(view, view.btnUp, MotionEvent.ACTION_DOWN);
        waitFor(() -> player.getY() < y);
        final int top = player.getY();
        // Releasing on btnDown ends the climb, so the ship falls again.
        touch(view, view.btnDown, MotionEvent.ACTION_UP);
        waitFor(() -> player.getY() > top);

        touch(view, view.btnPause, MotionEvent.ACTION_DOWN);
        assertFalse(view.playing);
        int paused = player.getY();
        // 50 ms spans several frames of a running loop, so an unchanged y shows that pausing
        // really stopped the updates.
        Thread.sleep(50);
        assertEquals(paused, player.getY());

        touch(view, view.btnResume, MotionEvent.ACTION_DOWN);
        // The activity's own pause has to stop a game that is playing, and its resume has to
        // restart it.
        controller.pause();
        assertFalse(view.playing);
        controller.resume();
        assertTrue(view.playing);
        // The resume ends as at start, with the game stopping again after its first frames.
        waitFor(() -> !view.playing);
    }

    @Test
    public void hittingTheEnemyAddsToTheSavedScore() throws Exception {
        GameView view = game(0, 0, 0);
        Player player = (Player) field(view, "player");
        // Hitting the enemy counts as a score rather than a crash: the alien marker takes the
        // enemy's y and the player's x less the player's speed.
        Sprite enemy = hit(view, "enemy");
        Picture alien = (Picture) field(view, "enemyAlien");
        assertEquals(enemy.getY(), alien.getY());
        assertEquals(player.getX() - player.getSpeed(), alien.getX());

        // The next frame parks the marker at -250 again and sends the enemy back to the right edge
        // at x = 2000.
        frame(view);
        assertEquals(-250, alien.getX());
        assertEquals(2000, enemy.getX());
        // A fresh game that keeps the saved score (-1) starts at 100, which shows the hit's 100
        // points were saved on top of 0.
        assertEquals(100, game(0, 0, -1).score);
    }

    @Test
    public void eachLevelMovesItsOwnSprites() throws Exception {
        // Row k lists the sprite fields that level k (list position k) must move; from the seventh
        // level on, ufo_light takes the enemy's place.
        String[][] levels = {
                {"enemy", "jupiterPlanet", "earthPlanet", "galaxyStars"},
                {"enemy", "stoneColor", "stoneWhite", "galaxyStarBlue"},
                {"enemy", "sunPlanet", "blackHole", "galaxyStars"},
                {"enemy", "thanatos", "jupiterPlanet", "galaxyStarBlue"},
                {"enemy", "supernova", "mangalPlanet", "galaxyStars"},
                {"enemy", "uranusPlanet", "earthPlanet", "galaxyStarBlue"},
                {"ufo_light", "mercuryPlanet", "satalightTV", "galaxyStars"},
                {"ufo_light", "satalightRadio", "jupiterPlanet", "galaxyStarBlue"},
                {"ufo_light", "shootingStar_white", "mangalPlanet", "galaxyStars"},
                {"ufo_light", "stoneWhite", "mercuryPlanet", "galaxyStarBlue"}};
        for (int level = 0; level < levels.length; level++) {
            GameView view = game(level, level, 0);
            frame(view);
            for (String sprite : levels[level]) {
                // Each sprite starts at x = 2000, the screen width, so x < 2000 after one frame
                // shows the level updated it; a sprite left alone would still be at 2000.
                assertTrue(sprite + " on level " + (level + 1), ((Sprite) field(view, sprite)).getX() < 2000);
            }
        }
    }

    @Test
    public void hittingAnObstacleEndsTheGameWithTheResumeDialog() throws Exception {
        GameView view = game(0, 0, 0);
        // Unlike the enemy, an obstacle ends the game at once and moves the boom to the player's
        // height.
        hit(view, "jupiterPlanet");
        assertFalse(view.playing);
        assertEquals(((Player) field(view, "player")).getY(), ((Picture) field(view, "boom")).getY());

        // After a crash the resume button does not restart the game.
        touch(view, view.btnResume, MotionEvent.ACTION_DOWN);
        assertFalse(view.playing);
        List<DialogFragment> dialogs = dialogs("Show Menu");
        // Two fragments carry the game-over tag by now, so each of ResumeDialog's buttons can be
        // tried on a dialog of its own.
        assertEquals(2, dialogs.size());
        click(dialogs.get(0), DialogInterface.BUTTON_POSITIVE);
        AdActivityTest.assertStarted(shadowOf(activity).getNextStartedActivity(), AdActivity.class, 0);
        assertTrue(activity.isFinishing());
        click(dialogs.get(1), DialogInterface.BUTTON_NEGATIVE);
        AdActivityTest.assertStarted(shadowOf(activity).getNextStartedActivity(), LevelActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void reachingTheTargetCompletesTheMissionAndOpensTheNextLevel() throws Exception {
        // Level 6 (index 5) with 59900 saved: one enemy hit adds 100 and reaches 60000, the sixth
        // milestone in LevelActivity, which opens level 7.
        GameView view = game(5, 5, 59900);
        hit(view, "enemy");
        assertEquals(60000, view.score);
        // Reaching the target stops the game, and MissionComplete is shown under the Show Levels
        // tag.
        assertFalse(view.playing);

        click(dialogs("Show Levels").get(0), DialogInterface.BUTTON_POSITIVE);
        AdActivityTest.assertStarted(shadowOf(activity).getNextStartedActivity(), LevelActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LevelActivity levels = Robolectric.buildActivity(LevelActivity.class).setup().get();
        // A new level list reads the saved unlock, so position 6 (Level 7) now opens the ad screen
        // instead of showing the locked toast.
        LevelActivityTest.list(levels).performItemClick(null, 6, 6);
        AdActivityTest.assertStarted(shadowOf(levels).getNextStartedActivity(), AdActivity.class, 0);
    }

    @Test
    public void thePlayerStaysOnTheScreen() {
        Player player = new Player(RuntimeEnvironment.getApplication(), 2000, 400);
        // 50 falling steps of 10 pixels cover more than the 400-pixel height, so the ship has to
        // end clamped at the bottom edge.
        for (int i = 0; i < 50; i++) {
            player.update();
        }
        assertEquals(400 - player.getBitmap().getHeight(), player.getY());
        player.setBoosting();
        // 50 rising steps likewise have to end clamped at y = 0.
        for (int i = 0; i < 50; i++) {
            player.update();
        }
        assertEquals(0, player.getY());
    }

    // A game on the given saved level, position and score (-1 keeps the saved score), whose
    // frames the test runs itself.
    private GameView game(int level, int position, int score) {
        // commit writes before the activity is built, so GameView reads these values when it is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("Levels", Context.MODE_PRIVATE).edit().putInt("Level", level).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("positions", Context.MODE_PRIVATE).edit()
                .putInt("position", position).commit();
        if (score >= 0) {
            RuntimeEnvironment.getApplication().getSharedPreferences("Scores", Context.MODE_PRIVATE).edit().putInt("Score", score).commit();
        }
        // Only create and start run; without resume the game loop is never started, so frames
        // advance only when the test calls frame.
        activity = Robolectric.buildActivity(GameActivity.class).create().start().get();
        return view(activity);
    }

    private static GameView view(GameActivity activity) {
        // GameActivity sets the view as its content, so it is the only child of the content frame.
        return (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    // Puts the sprite on the player, then runs a frame of the playing game.
    private static Sprite hit(GameView view, String name) throws Exception {
        Player player = (Player) field(view, "player");
        Sprite sprite = (Sprite) field(view, name);
        sprite.setX(player.getX());
        sprite.setY(player.getY());
        // Set directly because the game is never resumed here, and the first test shows that
        // updates leave the game still while playing is false.
        view.playing = true;
        frame(view);
        return sprite;
    }

    // One pass of the game loop, without its sleep.
    private static void frame(GameView view) throws Exception {
        for (String step : new String[] {"update", "draw"}) {
            // Looked up by name, so renaming update or draw fails here at run time rather than at
            // compile time.
            Method method = GameView.class.getDeclaredMethod(step);
            method.setAccessible(true);
            method.invoke(view);
        }
    }

    private static Object field(GameView view, String name) throws Exception {
        // Works whatever the field's access, but a wrong name throws NoSuchFieldException and
        // fails the test.
        Field field = GameView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view);
    }

    private static void touch(GameView view, Rect button, int action) {
        // Calls GameView directly with one event at the center of the button's rectangle, so no
        // touch dispatch takes part.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, button.centerX(), button.centerY(), 0));
    }

    // The game runs on its own thread: waits up to a second for what it must do.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 tries of 10 ms; the final check asserts, so a condition still false after the
        // loop fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private List<DialogFragment> dialogs(String tag) {
        // DialogFragment.show commits a fragment transaction that runs later on the main looper,
        // so the looper is idled before the fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        List<DialogFragment> dialogs = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Matches the exact tag, such as Show Menu for game over or Show Levels for mission
            // complete, and keeps the fragment manager's order.
            if (tag.equals(fragment.getTag())) {
                dialogs.add((DialogFragment) fragment);
            }
        }
        return dialogs;
    }

    private static void click(DialogFragment dialog, int button) {
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        // Lets the work the click posted to the main looper finish before the next check runs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
