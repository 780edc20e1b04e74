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
        // Decoder bytes plus the first frame, e.g. 40000 decoder bytes and a 10000-byte first
        // frame report 50000.
        GifFrameLoader s = drawable.state.frameLoader;
        return s.gifDecoder.getByteSize() + s.firstFrameSize;
    }
    @Override
    public void clear() {
        drawable.stop();
        GifDrawable gifDrawable = drawable;
        gifDrawable.isRecycled = true;
        GifFrameLoader s = gifDrawable.state.frameLoader;
        s.callbacks.clear();

        Bitmap bitmap = s.firstFrame;
        if (bitmap != null) {
            // After put() the pool owns the bitmap. The field is nulled so this loader never hands
            // it out again.
            s.bitmapPool.put(bitmap);
            s.firstFrame = null;
        }

        s.isRunning = false;

        GifFrameLoader.GifFrameTarget target = s.current;
        if (target != null) {
            s.requestManager.clear(target);
            s.current = null;
        }
        target = s.next;
        if (target != null) {
            s.requestManager.clear(target);
            s.next = null;
        }
        target = s.pendingTarget;
        if (target != null) {
            s.requestManager.clear(target);
            s.pendingTarget = null;
        }

        s.gifDecoder.clear();
        s.isCleared = true;

    }
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }
    @Override
    public void prepare() {
        drawable.getFirstFrame().prepareToDraw();
    }

}
