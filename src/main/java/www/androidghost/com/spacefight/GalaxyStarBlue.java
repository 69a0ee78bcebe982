/*
 * Sprite shown with the galaxy_star_blue drawable; all movement and respawning come from Sprite.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class GalaxyStarBlue extends Sprite {

    public GalaxyStarBlue(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.galaxy_star_blue);
    }
}
