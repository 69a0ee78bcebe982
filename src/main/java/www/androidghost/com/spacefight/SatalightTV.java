/*
 * Sprite shown with the satalight_tv drawable; all movement and respawning come from Sprite.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class SatalightTV extends Sprite {

    public SatalightTV(Context context, int screenX, int screenY) {
        super(context, screenX, screenY, R.drawable.satalight_tv);
    }
}
