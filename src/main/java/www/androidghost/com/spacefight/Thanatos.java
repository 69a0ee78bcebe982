/*
 * Defines a Sprite subclass whose constructor forwards its arguments plus R.drawable.thanatos.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class Thanatos extends Sprite {

    public Thanatos(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.thanatos);
    }
}
