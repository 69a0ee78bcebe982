/*
 * Sprite shown with the earth_planet drawable; all movement and respawning come from Sprite.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class EarthPlanet extends Sprite {

    public EarthPlanet(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.earth_planet);
    }
}
