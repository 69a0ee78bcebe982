/*
 * Sprite shown with the satalight_radio drawable; all movement and respawning come from Sprite.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class SatalightRadio extends Sprite {

    public SatalightRadio(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.satalight_radio);
    }
}
