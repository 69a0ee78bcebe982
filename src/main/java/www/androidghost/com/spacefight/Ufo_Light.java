/*
 * Defines a Sprite subclass whose constructor forwards its arguments plus R.drawable.ufo_light.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class Ufo_Light extends Sprite {

    public Ufo_Light(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.ufo_light);
    }
}
