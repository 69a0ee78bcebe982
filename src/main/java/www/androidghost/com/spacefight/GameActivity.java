/*
 * Sizes the game view to the whole display and ties the game to the activity's lifecycle, so
 * pausing the activity stops the game and resuming restarts it. The view also gets the support
 * fragment manager, where its game-over and mission-complete dialogs are shown.
 */
package www.androidghost.com.spacefight;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Holds the game, which fills the screen.
 */
public class GameActivity extends AppCompatActivity {

    private GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Point size = new Point();
        // The display size in pixels becomes the screen size that bounds every sprite and the
        // player.
        getWindowManager().getDefaultDisplay().getSize(size);
        gameView = new GameView(this, size.x, size.y, getSupportFragmentManager());
        setContentView(gameView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        gameView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first frames draw, so the buttons exist, then the game waits for the play button.
        gameView.resume();
        gameView.TapStart();
    }
}
