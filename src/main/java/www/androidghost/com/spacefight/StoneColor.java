/*
 * Defines a Sprite subclass that adds nothing except fixing its image to R.drawable.stone_color.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class StoneColor extends Sprite {

    public StoneColor(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.stone_color);
    }
}
