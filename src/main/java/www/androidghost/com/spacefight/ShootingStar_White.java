/*
 * Sprite shown with the shooting_star_white drawable; all movement and respawning come from
 * Sprite.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class ShootingStar_White extends Sprite {

    public ShootingStar_White(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.shooting_star_white);
    }
}
