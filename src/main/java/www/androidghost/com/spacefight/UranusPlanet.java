/*
 * Defines a Sprite subclass that adds nothing except fixing its image to R.drawable.uranus_planet.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class UranusPlanet extends Sprite {

    public UranusPlanet(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.uranus_planet);
    }
}
