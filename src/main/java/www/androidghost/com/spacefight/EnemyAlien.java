/*
 * Picture of the enemy_alien drawable, starting parked off the screen like every Picture.
 */
package www.androidghost.com.spacefight;

import android.content.Context;

public class EnemyAlien extends Picture {

    public EnemyAlien(Context context) {
        super(context, R.drawable.enemy_alien);
    }
}
