/*
 * Defines a Sprite subclass whose constructor forwards its arguments together with the
 * R.drawable.sun_planet resource.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class SunPlanet extends Sprite {

    public SunPlanet(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.sun_planet);
    }
}
