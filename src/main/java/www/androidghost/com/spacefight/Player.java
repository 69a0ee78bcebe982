/*
 * Moves the ship one step on each update call. The boosting flag, set and cleared by callers,
 * chooses between rising 10 pixels with speed +2 and falling 10 pixels with speed -5, and both
 * values are then clamped.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

/**
 * The player's ship, at a fixed x near the left edge. While boosting it rises and speeds up,
 * otherwise it falls and slows down; it stays on the screen.
 */
public class Player extends Picture {

    // GameView moves its slowest obstacles at the player's speed less 5, so the lowest speed must
    // stay above 5 for them to keep moving left.
    private static final int MIN_SPEED = 10;
    private static final int MAX_SPEED = 20;
    private static final int GRAVITY = 10;

    private final int maxY;
    private int speed = MIN_SPEED;
    private boolean boosting;

    public Player(Context context, int screenX, int screenY) {
        super(context, R.drawable.player);
        x = 160;
        y = 50;
        // The lowest top edge that keeps the whole ship on screen; for a 400-pixel screen and an
        // 80-pixel bitmap, y stops at 320.
        maxY = screenY - getBitmap().getHeight();
    }

    public void setBoosting() {
        boosting = true;
    }

    public void stopBoosting() {
        boosting = false;
    }

    public void update() {
        if (boosting) {
            speed += 2;
            y -= GRAVITY;
        } else {
            speed -= 5;
            y += GRAVITY;
        }
        // Clamped after the step: boosting at 20 reaches 22 and is cut back to 20, and falling at
        // 10 drops to 5 and is lifted back to 10.
        speed = Math.max(MIN_SPEED, Math.min(speed, MAX_SPEED));
        y = Math.max(0, Math.min(y, maxY));
    }

    public int getSpeed() {
        return speed;
    }
}
