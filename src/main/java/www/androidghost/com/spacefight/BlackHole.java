/*
 * Sprite shown with the black_hole drawable; all movement and respawning come from Sprite.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class BlackHole extends Sprite {

    public BlackHole(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.black_hole);
    }
}
