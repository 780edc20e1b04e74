/*
 * Wraps a GifDrawable as a resource whose reported size covers the decoder data plus the first
 * frame. Its clear stops the drawable, marks it recycled and releases everything its frame loader
 * holds.
 */
package app.gif;

import android.graphics.Bitmap;

import resource.DrawableResource;

public class GifDrawableResource extends DrawableResource<GifDrawable> {

//
// constructors
//
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }


//
// derived interface methods
//
    @Override
    public int getSize() {
        GifFrameLoader frameLoader = drawable.state.frameLoader;
        // For example, a decoder reporting 40,000 bytes and a first frame of 10,000 bytes give a
        // size of 50,000.
        return frameLoader.gifDecoder.getByteSize() + frameLoader.firstFrameSize;
    }
    @Override
    public void clear() {
        drawable.stop();
        GifDrawable gifDrawable = drawable;
        gifDrawable.isRecycled = true;
        GifFrameLoader frameLoader = gifDrawable.state.frameLoader;
        frameLoader.callbacks.clear();

        // Each target is set to null after it is cleared, and the first frame after it goes back
        // to the pool, so a second clear finds nothing left to release.
        Bitmap bitmap = frameLoader.firstFrame;
        if (bitmap != null) {
            frameLoader.bitmapPool.put(bitmap);
            frameLoader.firstFrame = null;
        }

        frameLoader.isRunning = false;

        GifFrameLoader.GifFrameTarget target = frameLoader.current;
        if (target != null) {
            frameLoader.requestManager.clear(target);
            frameLoader.current = null;
        }
        target = frameLoader.next;
        if (target != null) {
            frameLoader.requestManager.clear(target);
            frameLoader.next = null;
        }
        target = frameLoader.pendingTarget;
        if (target != null) {
            frameLoader.requestManager.clear(target);
            frameLoader.pendingTarget = null;
        }

        // The decoder is cleared only after every frame target has been released, and isCleared
        // then records that the loader is finished.
        frameLoader.gifDecoder.clear();
        frameLoader.isCleared = true;

    }
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }
    @Override
    public void prepare() {
        // Only the first frame is prepared for drawing.
        drawable.getFirstFrame().prepareToDraw();
    }

}
