/*
 * Robolectric applies this shadow to SurfaceView only in tests that name it in their Config, as
 * GameViewTest does. getHolder then returns one holder per view, whose surface is the single
 * shared Surface and whose lockCanvas returns the same canvas on every frame.
 */
package www.androidghost.com.spacefight;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stands in for the host's surface, which Robolectric's SurfaceView lacks: a valid surface and a
 * canvas of GameViewTest's screen size. The canvas has no bitmap, since Robolectric fails to copy
 * pictures that stand partly left of a bitmap.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurface extends ShadowSurfaceView {

    // One surface for all games: it is never released, so never reported as leaked.
    private static final Surface SURFACE = new Surface(new SurfaceTexture(false));

    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        private final Canvas canvas = new Canvas();

        {
            // A Canvas without a bitmap has no size of its own, so its shadow is given
            // GameViewTest's 2000 by 400 screen.
            ShadowLegacyCanvas shadow = Shadow.extract(canvas);
            shadow.setWidth(2000);
            shadow.setHeight(400);
        }

        @Override
        public Surface getSurface() {
            return SURFACE;
        }

        @Override
        public Canvas lockCanvas() {
            return canvas;
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
