/*
 * Shows ten levels in a plain list. A tap either refuses a locked level with a toast or saves the
 * tapped index as both the level and the position before opening the ad screen, which leads on to
 * the game.
 */
package www.androidghost.com.spacefight;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

/**
 * The level list the app starts on. Level 1 is always open; level k + 1 opens once the unlock
 * value that GameView saves has reached the k-th of its milestones.
 */
public class LevelActivity extends AppCompatActivity {

    /**
     * Milestone k (from 0) opens list position k + 1, so nine milestones cover ten levels; for
     * example, position 3 (Level 4) needs an unlock of at least 20000.
     */
    private static final int[] UNLOCKS = {5000, 10000, 20000, 30000, 50000, 60000, 80000, 90000, 110000};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] levels = new String[UNLOCKS.length + 1];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = "Level " + (i + 1);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, levels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The unlock is read at each tap, so a value saved by a game that has just ended
                // counts without rebuilding the list.
                int unlock = getSharedPreferences("Unlocks", MODE_PRIVATE).getInt("Unlock", 0);
                // Position 0 skips the lookup, so level 1 opens even when no unlock has been saved
                // and the default 0 is read.
                if (position > 0 && unlock < UNLOCKS[position - 1]) {
                    Toast.makeText(LevelActivity.this, "Level locked", Toast.LENGTH_SHORT).show();
                    return;
                }
                // GameView reads the level and the position from these preferences.
                getSharedPreferences("Levels", MODE_PRIVATE).edit().putInt("Level", position).apply();
                getSharedPreferences("positions", MODE_PRIVATE).edit().putInt("position", position).apply();
                startActivity(new Intent(LevelActivity.this, AdActivity.class));
            }
        });
        setContentView(list);
    }
}
