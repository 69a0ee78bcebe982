/*
 * The caller passes the speed on every update, so the same sprite can be moved at different rates
 * from frame to frame.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

import java.util.Random;

/**
 * A picture that crosses the screen from right to left. It starts at x = screenX at a random
 * height and, once wholly past the left edge, comes back there at a new random height.
 */
public class Sprite extends Picture {

    private final Random random = new Random();
    private final int maxX;
    private final int maxY;

    public Sprite(Context context, int screenX, int screenY, int drawable) {
        super(context, drawable);
        maxX = screenX;
        // Subtracting the bitmap height keeps a random y showing the whole picture; nextInt needs
        // a positive bound, so the screen must be taller than the bitmap.
        maxY = screenY - getBitmap().getHeight();
        x = maxX;
        y = random.nextInt(maxY);
    }

    public void update(int speed) {
        x -= speed;
        // A sprite 100 wide at x = -95 moving at speed 10 reaches -105, which is past its own
        // width, so it restarts at maxX.
        if (x < -getBitmap().getWidth()) {
            x = maxX;
            y = random.nextInt(maxY);
        }
    }
}
