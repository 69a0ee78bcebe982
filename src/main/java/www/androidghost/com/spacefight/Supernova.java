/*
 * Defines a Sprite subclass whose constructor forwards its arguments plus R.drawable.supernova.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class Supernova extends Sprite {

    public Supernova(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.supernova);
    }
}
