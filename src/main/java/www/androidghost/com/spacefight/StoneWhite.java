/*
 * Defines a Sprite subclass that adds nothing except fixing its image to R.drawable.stone_white.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class StoneWhite extends Sprite {

    public StoneWhite(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.stone_white);
    }
}
