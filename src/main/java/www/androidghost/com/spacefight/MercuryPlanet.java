/*
 * Sprite shown with the mercury_planet drawable; all movement and respawning come from Sprite.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class MercuryPlanet extends Sprite {

    public MercuryPlanet(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.mercury_planet);
    }
}
