/*
 * Sprite shown with the enemy drawable; movement and respawning come from Sprite.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class Enemy extends Sprite {

    public Enemy(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.enemy);
    }
}
