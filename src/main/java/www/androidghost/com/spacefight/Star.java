/*
 * A star has no bitmap, so, unlike Sprite, it wraps as soon as x drops below 0, and its y can use
 * the full screen height.
 */
package www.androidghost.com.spacefight;

import java.util.Random;

/**
 * A point of the starfield. It moves left and comes back at the right edge at a random height.
 */
public class Star {

    private final Random random = new Random();
    private final int maxX;
    private final int maxY;
    private int x;
    private int y;

    public Star(int screenX, int screenY) {
        maxX = screenX;
        maxY = screenY;
        // A random starting x spreads the first starfield over the whole screen; both screen sizes
        // must be positive for nextInt.
        x = random.nextInt(maxX);
        y = random.nextInt(maxY);
    }

    public void update(int speed) {
        x -= speed;
        // For example, x = 3 at speed 5 becomes -2 and is reset to the right edge at a new height.
        if (x < 0) {
            x = maxX;
            y = random.nextInt(maxY);
        }
    }

    // A new small width every frame makes the stars twinkle.
    public float getStarWidth() {
        return 1 + random.nextFloat() * 3;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
