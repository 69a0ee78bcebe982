/*
 * Sprite shown with the galaxy_stars drawable; all movement and respawning come from Sprite.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class GalaxyStars extends Sprite {

    public GalaxyStars(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.galaxy_stars);
    }
}
