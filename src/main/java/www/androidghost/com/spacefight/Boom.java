/*
 * Picture of the boom drawable, starting parked off the screen like every Picture.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class Boom extends Picture {

    public Boom(Context context) {
        super(context, R.drawable.boom);
    }
}
