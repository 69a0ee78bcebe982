/*
 * Sprite shown with the mangal_planet drawable; all movement and respawning come from Sprite.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class MangalPlanet extends Sprite {

    public MangalPlanet(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.mangal_planet);
    }
}
