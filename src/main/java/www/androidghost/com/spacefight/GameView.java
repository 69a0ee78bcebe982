/*
 * Runs a side-scrolling space game on a SurfaceView. A worker thread loops update, draw and a
 * fixed sleep for as long as the volatile playing flag is true. The saved level decides which
 * enemy sprite and which pair of obstacles move, get drawn and get tested for collisions. The
 * saved position decides which score ends the mission. Touches on the UI thread switch boosting
 * and start or stop the loop through resume() and pause(). Collisions, reaching the mission target
 * and the TapStart timer stop the loop by clearing playing. The button rectangles that draw()
 * rebuilds each frame are what onTouchEvent() tests against.
 */
package www.androidghost.com.spacefight;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

/**
 * The view is its own Runnable: resume() passes this object to each new game thread, and run()
 * below is the frame loop.
 */
public class GameView extends SurfaceView implements Runnable {

    /**
     * Rebuilt from the canvas size in every drawn frame and read by onTouchEvent() for hit
     * testing, so touches use the layout from the most recent frame.
     */
    Rect btnResume, btnUp, btnDown, btnPause;
    /**
     * Set when the active enemy's x equals screenX exactly, in update().
     */
    boolean enemyEntered;
    Context context;
    /**
     * Screen width as passed to the constructor, compared against the enemy's x to set
     * enemyEntered.
     */
    int screenX;
    /**
     * Loaded once in the constructor. score then grows by 100 per enemy hit; level picks the
     * sprite set and position picks the mission target.
     */
    int score, level, position;
    /**
     * CurrentScorePrefrence is written every frame. sharedPreferences and unlockPref are written
     * when score equals a milestone. The level and position stores are only read here.
     */
    SharedPreferences preferencesLevel, CurrentScorePrefrence, sharedPreferences, sharedPreferencesPosition,
            unlockPref;
    /**
     * Volatile because the UI thread (pause, resume, touches), the TapStart timer thread and the
     * game thread all write it, and the game thread reads it at each pass of its loop.
     */
    volatile boolean playing;
    /**
     * Replaced by a new Thread on every resume(); pause() joins whichever thread was started last.
     */
    private Thread gameThread = null;
    private Canvas canvas;
    private SurfaceHolder surfaceHolder;
    private Paint paint;
    /**
     * Filled with 100 stars in the constructor; each one scrolls at the player's speed and is
     * drawn as a point.
     */
    private ArrayList<Star> stars = new ArrayList<Star>();
    private Player player;
    private Enemy enemy;
    private Boom boom;
    private EnemyAlien enemyAlien;
    private JupiterPlanet jupiterPlanet;
    private EarthPlanet earthPlanet;
    private GalaxyStars galaxyStars;
    private GalaxyStarBlue galaxyStarBlue;
    private StoneColor stoneColor;
    private StoneWhite stoneWhite;
    private BlackHole blackHole;
    private SunPlanet sunPlanet;
    private Thanatos thanatos;
    private Supernova supernova;
    private MangalPlanet mangalPlanet;
    private UranusPlanet uranusPlanet;
    private MercuryPlanet mercuryPlanet;
    private Ufo_Light ufo_light;
    private SatalightRadio satalightRadio;
    private SatalightTV satalightTV;
    private ShootingStar_White shootingStar_white;
    /**
     * Set by any obstacle collision and never cleared in this class. Once it is set, draw() and
     * every touch show ResumeDialog, and the resume button is ignored.
     */
    private boolean isGameOver;
    Bitmap bitmapUp, bitmapDown, bitmapPause, bitmapResume, bitmapBackground;
    /**
     * Used to show ResumeDialog and MissionComplete.
     */
    FragmentManager manager;

    /**
     * x and y are the screen size handed to every star and most sprites. The sprites for all ten
     * levels are built whatever the saved level is, and the same instance is reused wherever two
     * levels share a sprite, such as jupiterPlanet in levels 0, 3 and 7.
     */
    public GameView(Context context, int x, int y, FragmentManager manager) {
        super(context);
        this.context = context;
        this.manager = manager;
        this.screenX = x;
        isGameOver = false;
        surfaceHolder = getHolder();
        paint = new Paint();
        // Missing keys default to 0, which means level 0, position 0 and score 0.
        CurrentScorePrefrence = context.getSharedPreferences("Scores", Context.MODE_PRIVATE);
        preferencesLevel = context.getSharedPreferences("Levels", Context.MODE_PRIVATE);
        sharedPreferencesPosition = context.getSharedPreferences("positions", Context.MODE_PRIVATE);
        unlockPref = context.getSharedPreferences("Unlocks", Context.MODE_PRIVATE);
        sharedPreferences = context.getSharedPreferences("SHAR_PREF_NAME", Context.MODE_PRIVATE);
        // Each of these keys is read once per view, so a value saved elsewhere later takes effect
        // only in a new GameView.
        position = sharedPreferencesPosition.getInt("position", 0);
        level = preferencesLevel.getInt("Level", 0);
        score = CurrentScorePrefrence.getInt("Score", 0);
        int starNums = 100;
        for (int i = 0; i < starNums; i++) {
            stars.add(new Star(x, y));
        }
        player = new Player(context, x, y);
        enemy = new Enemy(context, x, y);
        boom = new Boom(context);
        enemyAlien = new EnemyAlien(context);
        jupiterPlanet = new JupiterPlanet(context, x, y);
        earthPlanet = new EarthPlanet(context, x, y);
        galaxyStars = new GalaxyStars(context, x, y);
        galaxyStarBlue = new GalaxyStarBlue(context, x, y);
        stoneColor = new StoneColor(context, x, y);
        stoneWhite = new StoneWhite(context, x, y);
        blackHole = new BlackHole(context, x, y);
        sunPlanet = new SunPlanet(context, x, y);
        thanatos = new Thanatos(context, x, y);
        supernova = new Supernova(context, x, y);
        mangalPlanet = new MangalPlanet(context, x, y);
        uranusPlanet = new UranusPlanet(context, x, y);
        mercuryPlanet = new MercuryPlanet(context, x, y);
        ufo_light = new Ufo_Light(context, x, y);
        satalightRadio = new SatalightRadio(context, x, y);
        satalightTV = new SatalightTV(context, x, y);
        shootingStar_white = new ShootingStar_White(context, x, y);
        // Decoded once. draw() scales each bitmap into a destination rectangle, so its pixel size
        // does not set the on-screen size.
        bitmapUp = BitmapFactory.decodeResource(context.getResources(), R.drawable.up);
        bitmapDown = BitmapFactory.decodeResource(context.getResources(), R.drawable.down);
        bitmapPause = BitmapFactory.decodeResource(context.getResources(), R.drawable.pause);
        bitmapResume = BitmapFactory.decodeResource(context.getResources(), R.drawable.play);
        bitmapBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.back_space);
    }

    /**
     * Each pass is one frame. With a 17 ms sleep, that gives at most about 1000 / 17 ≈ 58 frames
     * per second, fewer once update and draw take time. The loop checks playing only between
     * passes, so a frame in which playing is cleared still runs draw() and control() before the
     * thread ends.
     */
    @Override
    public void run() {
        while (playing) {
            update();
            draw();
            control();
        }
    }

    /**
     * Writes the score before this frame's scoring. A +100 earned now is saved on the next update,
     * so a frame that stops the loop leaves the "Score" key one hit behind. For example, a hit
     * that takes 4900 to 5000 and ends the mission saves 4900.
     */
    private void update() {

        SharedPreferences.Editor editor = CurrentScorePrefrence.edit();
        editor.putInt("Score", score);
        editor.apply();

        // The player moves first, so every collision test below uses its position for this frame.
        player.update();

        // The boom and alien sprites are parked off-screen at the start of every frame. A
        // collision that places them therefore shows them only in the frame drawn right after it.
        boom.setX(-250);
        boom.setY(-250);

        enemyAlien.setX(-250);
        enemyAlien.setY(-250);

        // Stars scroll at the player's current speed, so boosting speeds up the background too.
        for (Star s : stars) {
            s.update(player.getSpeed());
        }

        // Levels 0 to 5 use the enemy sprite and levels 6 to 9 use ufo_light. Any other saved
        // level moves neither, and no obstacle branch below runs for it either. The same split is
        // repeated in draw() and must stay in step with it.
        if (level == 0 || level == 1 || level == 2 || level == 3 || level == 4 || level == 5) {
            // enemyEntered is only ever set true here. Nothing in this class resets it.
            if (enemy.getX() == screenX) {
                enemyEntered = true;
            }
            // The enemy moves at the player's speed. On contact, the alien sprite takes the
            // enemy's spot for one frame, the enemy is set to x = -200 and score rises by 100.
            enemy.update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), enemy.getDetectCollision())) {
                enemyAlien.setX(enemy.getX());
                enemyAlien.setY(enemy.getY());
                enemy.setX(-200);
                score += 100;
            }
        } else if (level == 6 || level == 7 || level == 8 || level == 9) {
            if (ufo_light.getX() == screenX) {
                enemyEntered = true;
            }
            ufo_light.update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), ufo_light.getDetectCollision())) {
                enemyAlien.setX(ufo_light.getX());
                enemyAlien.setY(ufo_light.getY());
                ufo_light.setX(-200);
                score += 100;
            }
        }

        // Each level moves two obstacles at the player's speed plus an offset and tests each for
        // contact. It also moves one galaxy decoration that has no collision test. For example,
        // with getSpeed() returning 10 in level 0, jupiterPlanet gets 5, earthPlanet 10 and
        // galaxyStars 30. A hit puts the boom at the player, clears playing and sets isGameOver.
        // The second test still runs in that frame and only repeats the same assignments.
        if (level == 0) {
            jupiterPlanet.update(player.getSpeed() - 5);
            if (Rect.intersects(player.getDetectCollision(), jupiterPlanet.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            earthPlanet.update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), earthPlanet.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            galaxyStars.update(player.getSpeed() + 20);
        } else if (level == 1) {
            stoneColor.update(player.getSpeed() - 5);
            if (Rect.intersects(player.getDetectCollision(), stoneColor.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            stoneWhite.update(player.getSpeed() + 2);
            if (Rect.intersects(player.getDetectCollision(), stoneWhite.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            galaxyStarBlue.update(player.getSpeed() + 20);
        } else if (level == 2) {
            sunPlanet.update(player.getSpeed() + 3);
            if (Rect.intersects(player.getDetectCollision(), sunPlanet.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            blackHole.update(player.getSpeed() - 5);
            if (Rect.intersects(player.getDetectCollision(), blackHole.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            galaxyStars.update(player.getSpeed() + 20);
        } else if (level == 3) {
            thanatos.update(player.getSpeed() + 3);
            if (Rect.intersects(player.getDetectCollision(), thanatos.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            jupiterPlanet.update(player.getSpeed() - 5);
            if (Rect.intersects(player.getDetectCollision(), jupiterPlanet.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            galaxyStarBlue.update(player.getSpeed() + 20);
        } else if (level == 4) {
            supernova.update(player.getSpeed() - 5);
            if (Rect.intersects(player.getDetectCollision(), supernova.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            mangalPlanet.update(player.getSpeed() + 4);
            if (Rect.intersects(player.getDetectCollision(), mangalPlanet.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            galaxyStars.update(player.getSpeed() + 20);
        } else if (level == 5) {
            uranusPlanet.update(player.getSpeed() + 2);
            if (Rect.intersects(player.getDetectCollision(), uranusPlanet.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            earthPlanet.update(player.getSpeed() + 2);
            if (Rect.intersects(player.getDetectCollision(), earthPlanet.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            galaxyStarBlue.update(player.getSpeed() + 20);
        } else if (level == 6) {
            mercuryPlanet.update(player.getSpeed() + 2);
            if (Rect.intersects(player.getDetectCollision(), mercuryPlanet.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            satalightTV.update(player.getSpeed() + 3);
            if (Rect.intersects(player.getDetectCollision(), satalightTV.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            galaxyStars.update(player.getSpeed() + 20);
        } else if (level == 7) {
            satalightRadio.update(player.getSpeed() + 3);
            if (Rect.intersects(player.getDetectCollision(), satalightRadio.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            // Level 7 uses smaller offsets than the others: jupiterPlanet at speed - 2 and the
            // galaxy at + 10 rather than + 20.
            jupiterPlanet.update(player.getSpeed() - 2);
            if (Rect.intersects(player.getDetectCollision(), jupiterPlanet.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            galaxyStarBlue.update(player.getSpeed() + 10);
        } else if (level == 8) {
            shootingStar_white.update(player.getSpeed() + 3);
            if (Rect.intersects(player.getDetectCollision(), shootingStar_white.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            mangalPlanet.update(player.getSpeed() + 2);
            if (Rect.intersects(player.getDetectCollision(), mangalPlanet.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            galaxyStars.update(player.getSpeed() + 20);
        } else if (level == 9) {
            stoneWhite.update(player.getSpeed() + 2);
            if (Rect.intersects(player.getDetectCollision(), stoneWhite.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            // Level 9 moves mercuryPlanet at exactly the player's speed, with no offset.
            mercuryPlanet.update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), mercuryPlanet.getDetectCollision())) {
                boom.setX(player.getX());
                boom.setY(player.getY());

                playing = false;
                isGameOver = true;
            }
            galaxyStarBlue.update(player.getSpeed() + 20);
        }
    }

    private void draw() {

        // When the surface is not valid, the whole frame is skipped, including the game-over
        // dialog, milestone saving and the mission check. Those run again on the next valid frame.
        if (surfaceHolder.getSurface().isValid()) {
            canvas = surfaceHolder.lockCanvas();
            canvas.drawColor(Color.BLACK);

            // A null source rectangle means the whole bitmap, stretched over the view's current
            // size.
            canvas.drawBitmap(bitmapBackground, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(20);
            for (Star s : stars) {
                // Stroke width sets the size of each star's point, so stars of different widths
                // look like different sizes.
                paint.setStrokeWidth(s.getStarWidth());
                canvas.drawPoint(s.getX(), s.getY(), paint);
            }
            paint.setTextSize(60);
            // The score text uses a size of 60, and its baseline sits at y = 50.
            canvas.drawText("Skuls: " + score, 100, 50, paint);

            canvas.drawBitmap(player.getBitmap(), player.getX(), player.getY(), paint);

            // Must match the level split in update(), or the drawn enemy and the one tested for
            // collisions would differ.
            if (level == 0 || level == 1 || level == 2 || level == 3 || level == 4 || level == 5) {
                canvas.drawBitmap(enemy.getBitmap(), enemy.getX(), enemy.getY(), paint);
            } else if (level == 6 || level == 7 || level == 8 || level == 9) {
                canvas.drawBitmap(ufo_light.getBitmap(), ufo_light.getX(), ufo_light.getY(), paint);
            }

            // Drawn every frame but visible only in a collision frame; otherwise they sit at -250,
            // off-screen.
            canvas.drawBitmap(boom.getBitmap(), boom.getX(), boom.getY(), paint);

            canvas.drawBitmap(enemyAlien.getBitmap(), enemyAlien.getX(), enemyAlien.getY(), paint);

            if (level == 0) {
                canvas.drawBitmap(jupiterPlanet.getBitmap(), jupiterPlanet.getX(), jupiterPlanet.getY(), paint);
                canvas.drawBitmap(earthPlanet.getBitmap(), earthPlanet.getX(), earthPlanet.getY(), paint);
                canvas.drawBitmap(galaxyStars.getBitmap(), galaxyStars.getX(), galaxyStars.getY(), paint);
            } else if (level == 1) {
                canvas.drawBitmap(stoneColor.getBitmap(), stoneColor.getX(), stoneColor.getY(), paint);
                canvas.drawBitmap(stoneWhite.getBitmap(), stoneWhite.getX(), stoneWhite.getY(), paint);
                canvas.drawBitmap(galaxyStarBlue.getBitmap(), galaxyStarBlue.getX(), galaxyStarBlue.getY(), paint);
            } else if (level == 2) {
                canvas.drawBitmap(sunPlanet.getBitmap(), sunPlanet.getX(), sunPlanet.getY(), paint);
                canvas.drawBitmap(blackHole.getBitmap(), blackHole.getX(), blackHole.getY(), paint);
                canvas.drawBitmap(galaxyStars.getBitmap(), galaxyStars.getX(), galaxyStars.getY(), paint);
            } else if (level == 3) {
                canvas.drawBitmap(thanatos.getBitmap(), thanatos.getX(), thanatos.getY(), paint);
                canvas.drawBitmap(jupiterPlanet.getBitmap(), jupiterPlanet.getX(), jupiterPlanet.getY(), paint);
                canvas.drawBitmap(galaxyStarBlue.getBitmap(), galaxyStarBlue.getX(), galaxyStarBlue.getY(), paint);
            } else if (level == 4) {
                canvas.drawBitmap(mangalPlanet.getBitmap(), mangalPlanet.getX(), mangalPlanet.getY(), paint);
                canvas.drawBitmap(supernova.getBitmap(), supernova.getX(), supernova.getY(), paint);
                canvas.drawBitmap(galaxyStars.getBitmap(), galaxyStars.getX(), galaxyStars.getY(), paint);
            } else if (level == 5) {
                canvas.drawBitmap(uranusPlanet.getBitmap(), uranusPlanet.getX(), uranusPlanet.getY(), paint);
                canvas.drawBitmap(earthPlanet.getBitmap(), earthPlanet.getX(), earthPlanet.getY(), paint);
                canvas.drawBitmap(galaxyStarBlue.getBitmap(), galaxyStarBlue.getX(), galaxyStarBlue.getY(), paint);
            } else if (level == 6) {
                canvas.drawBitmap(mercuryPlanet.getBitmap(), mercuryPlanet.getX(), mercuryPlanet.getY(), paint);
                canvas.drawBitmap(satalightTV.getBitmap(), satalightTV.getX(), satalightTV.getY(), paint);
                canvas.drawBitmap(galaxyStars.getBitmap(), galaxyStars.getX(), galaxyStars.getY(), paint);
            } else if (level == 7) {
                canvas.drawBitmap(satalightRadio.getBitmap(), satalightRadio.getX(), satalightRadio.getY(), paint);
                canvas.drawBitmap(jupiterPlanet.getBitmap(), jupiterPlanet.getX(), jupiterPlanet.getY(), paint);
                canvas.drawBitmap(galaxyStarBlue.getBitmap(), galaxyStarBlue.getX(), galaxyStarBlue.getY(), paint);
            } else if (level == 8) {
                canvas.drawBitmap(shootingStar_white.getBitmap(), shootingStar_white.getX(),
                        shootingStar_white.getY(), paint);
                canvas.drawBitmap(mangalPlanet.getBitmap(), mangalPlanet.getX(), mangalPlanet.getY(), paint);
                canvas.drawBitmap(galaxyStars.getBitmap(), galaxyStars.getX(), galaxyStars.getY(), paint);
            } else if (level == 9) {
                canvas.drawBitmap(stoneWhite.getBitmap(), stoneWhite.getX(), stoneWhite.getY(), paint);
                canvas.drawBitmap(mercuryPlanet.getBitmap(), mercuryPlanet.getX(), mercuryPlanet.getY(), paint);
                canvas.drawBitmap(galaxyStarBlue.getBitmap(), galaxyStarBlue.getX(), galaxyStarBlue.getY(), paint);
            }
            // The buttons are laid out from the canvas size. On a 1920 x 1080 canvas this gives
            // resume (920,960)-(990,1080), pause (1780,0)-(1920,70), down (1790,960)-(1910,1080)
            // and up (20,960)-(140,1080).
            btnResume = new Rect(canvas.getWidth() / 2 - 40, canvas.getHeight() - 120,
                    canvas.getWidth() / 2 + 30, canvas.getHeight());
            canvas.drawBitmap(bitmapResume, null, btnResume, paint);
            btnPause = new Rect(canvas.getWidth() - 140, 0, canvas.getWidth(), 70);
            canvas.drawBitmap(bitmapPause, null, btnPause, paint);
            btnDown = new Rect(canvas.getWidth() - 130, canvas.getHeight() - 120,
                    canvas.getWidth() - 10, canvas.getHeight());
            canvas.drawBitmap(bitmapDown, null, btnDown, paint);
            btnUp = new Rect(20, canvas.getHeight() - 120, 140, canvas.getHeight());
            canvas.drawBitmap(bitmapUp, null, btnUp, paint);

            if (isGameOver) {
                // Shown from the game thread in the collision frame. After that frame run() ends,
                // because update() has already cleared playing.
                new ResumeDialog().show(manager, "Show Menu");
            } else {
                // An equality test. score changes only on enemy hits, so it stays on a milestone
                // across frames until the next hit, and both saves repeat each of those frames.
                // "score1" and "Unlock" both receive the milestone value.
                if (score == 5000 || score == 10000 || score == 20000 || score == 30000 || score == 50000 || score == 60000 || score == 80000 || score == 90000 || score == 110000 || score == 130000) {
                    SharedPreferences.Editor e = sharedPreferences.edit();
                    e.putInt("score1", score);
                    e.apply();

                    SharedPreferences.Editor unlockEditor = unlockPref.edit();
                    unlockEditor.putInt("Unlock", score);
                    unlockEditor.apply();
                }
                // The mission target depends on the saved position, 0 to 9, and is a milestone of
                // the unlock list above. Clearing playing makes run() exit after this frame, so the
                // dialog opens once from here.
                if ((position == 0 && score == 5000) || (position == 1 && score == 10000) || (position == 2 && score == 20000)
                        || (position == 3 && score == 30000) || (position == 4 && score == 50000)
                        || (position == 5 && score == 60000) || (position == 6 && score == 80000)
                        || (position == 7 && score == 90000) || (position == 8 && score == 110000)
                        || (position == 9 && score == 130000)) {
                    // Not reached if isGameOver is also set in this frame, because the game-over
                    // branch takes priority.
                    playing = false;
                    new MissionComplete().show(manager, "Show Levels");
                }
            }

            // Posted only inside the valid-surface branch, which pairs each lockCanvas() with
            // exactly one unlock.
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Sleeps a fixed 17 ms whatever the frame cost. An interrupt is printed and the loop carries
     * on.
     */
    private void control() {
        try {
            Thread.sleep(17);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the flag and then waits for the game thread to finish its current frame, so the
     * caller blocks for up to one frame. An interrupt during the wait is ignored, and the method
     * returns without waiting further.
     */
    public void pause() {
        playing = false;
        try {
            gameThread.join();
        } catch (InterruptedException e) {

        }
    }

    /**
     * Starts a fresh thread each time, because a finished Thread cannot be started again.
     */
    public void resume() {
        playing = true;
        gameThread = new Thread(this);
        gameThread.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (isGameOver) {
            new ResumeDialog().show(manager, "Show Menu");
        } else if ((position == 0 && score == 5000) || (position == 1 && score == 10000) || (position == 2 && score == 20000)
                || (position == 3 && score == 30000) || (position == 4 && score == 50000)
                || (position == 5 && score == 60000) || (position == 6 && score == 80000)
                || (position == 7 && score == 90000) || (position == 8 && score == 110000)
                || (position == 9 && score == 130000)) {
            playing = false;
            new MissionComplete().show(manager, "Show Levels");
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Only one action runs per event. Up reacts to ACTION_DOWN, down reacts to ACTION_UP,
        // resume needs the loop stopped and no game over, and pause needs the loop running.
        if (btnUp.contains(x, y) && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            player.setBoosting();

        } else if (btnDown.contains(x, y) && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            player.stopBoosting();
        } else if (btnResume.contains(x, y) && playing == false && !isGameOver) {
            resume();
        } else if (btnPause.contains(x, y) && playing == true) {
            pause();
        }

        // Returning true consumes the event, so the view keeps receiving the rest of the gesture,
        // including the ACTION_UP that the down button needs.
        return true;
    }


    /**
     * Starts a separate thread that clears playing after about 280 ms. The game loop then stops
     * after finishing its current frame, roughly 16 frames later at 17 ms each if drawing takes no
     * time. The timer is not kept or joined, and gameThread is left unchanged.
     */
    public void TapStart() {

        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(280);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Placed in finally, so the flag is cleared even if the sleep is interrupted.
                    playing = false;
                }
            }
        };
        timer.start();
    }
}
