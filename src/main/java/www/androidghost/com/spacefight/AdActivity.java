/*
 * Shows a Unity video ad before the game and a banner ad in the layout. onCreate loads the banner,
 * then plays the "video" placement if it is ready, or else initializes the Unity SDK with the
 * shared listener. A two-second countdown repeats that check once. When any ad finishes, the
 * listener starts GameActivity and closes this screen. The UnityAd button retries by hand, and
 * Back or the back key return to LevelActivity.
 */
package www.androidghost.com.spacefight;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AdActivity extends AppCompatActivity {

    private static final String UNITY_GAME_ID = "YOUR_UNITY_GAME_ID";
    private static final String MediaPlacementId = "video";

    ImageButton btnUnity;
    private AdView mAdView;
    /**
     * One listener instance is passed to every initialize call, so finish and error events all go
     * through the same callbacks.
     */
    private final MyUnityAdListener unityAdListener = new MyUnityAdListener();
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);

        btnUnity = findViewById(R.id.unityad);
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        if (UnityAds.isReady(MediaPlacementId)) {
            UnityAds.show(AdActivity.this, MediaPlacementId);
        } else {
            UnityAds.initialize(AdActivity.this, UNITY_GAME_ID, unityAdListener);
        }
        // Retry showing the ad once the SDK has had time to initialize
        timer = new CountDownTimer(2000, 1000){
            // onTick does nothing. With 2000 ms total and 1000 ms steps, only the single onFinish
            // check matters.
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // If the placement is still not ready, this only initializes again and does not
                // schedule a further retry.
                if (UnityAds.isReady(MediaPlacementId)) {
                    UnityAds.show(AdActivity.this, MediaPlacementId);
                } else {
                    UnityAds.initialize(AdActivity.this, UNITY_GAME_ID, unityAdListener);

                }
            }
        }.start();




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from calling show or initialize after the activity is gone.
        timer.cancel();
    }
    public void Back (View v){
        Intent intentList = new Intent(getApplicationContext(), LevelActivity.class);
        // With CLEAR_TOP, an existing LevelActivity in the task is brought forward and the
        // activities above it are removed.
        intentList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentList);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


        Intent intentList = new Intent(getApplicationContext(), LevelActivity.class);
        intentList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentList);

}
    public void UnityAd (View v){

        if (UnityAds.isReady(MediaPlacementId)) {
            UnityAds.show(AdActivity.this, MediaPlacementId);
        } else {
            // The user sees a toast and must tap again once initialization completes.
            Toast.makeText(AdActivity.this, "Network error try again", Toast.LENGTH_SHORT).show();
            UnityAds.initialize(AdActivity.this, UNITY_GAME_ID, unityAdListener);
        }
    }
    private class MyUnityAdListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {


        }

        @Override
        public void onUnityAdsStart(String placementId) {


        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            // This runs for every finish state, skipped or completed, and finish() keeps the ad
            // screen off the back stack.
            startActivity(new Intent(getApplicationContext(), GameActivity.class));
            finish();
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // Errors only show a toast; nothing here retries.
            Toast.makeText(getApplicationContext(),"Network error Try again:",Toast.LENGTH_SHORT).show();
        }
    }
}
