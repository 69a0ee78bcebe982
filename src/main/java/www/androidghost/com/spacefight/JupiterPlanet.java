/*
 * Sprite shown with the jupiter_planet drawable; all movement and respawning come from Sprite.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class JupiterPlanet extends Sprite {

    public JupiterPlanet(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.jupiter_planet);
    }
}
