/*
 * Holds a decoded bitmap and a top-left position that callers move through the setters; the
 * bitmap's size turns that position into a collision rectangle.
 */
package www.androidghost.com.spacefight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * A picture at a place on the screen. It starts parked off the screen, where GameView also parks
 * the boom and the alien marker between hits.
 */
public class Picture {

    private final Bitmap bitmap;
    /**
     * Starting at -250 hides any picture up to 250 pixels on a side; GameViewTest expects the
     * alien marker back at x = -250 a frame after a hit.
     */
    protected int x = -250;
    protected int y = -250;

    public Picture(Context context, int drawable) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    // The picture's rectangle where it stands.
    public Rect getDetectCollision() {
        // Built anew on each call, so it follows the latest move; for example, a 100 by 50 bitmap
        // at (160, 50) gives the rectangle (160, 50, 260, 100).
        return new Rect(x, y, x + bitmap.getWidth(), y + bitmap.getHeight());
    }
}
