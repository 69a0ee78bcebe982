// Stand-in for the Unity Ads SDK, which this build can't have: it serves one placement, "video",
// with no real ad. Like the SDK, it gets ready after initialize returns, on the main thread; show
// plays the ad at once to its end and uses it up until the next initialize.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    public enum FinishState { SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    private static final String PLACEMENT = "video";
    private static IUnityAdsListener listener;
    private static boolean ready;

    /**
     * activity and gameId are ignored here, whereas the real SDK uses the game id to set up its
     * ads.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onUnityAdsReady(PLACEMENT);
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready && PLACEMENT.equals(placementId);
    }

    public static void show(Activity activity, String placementId) {
        ready = false;
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
