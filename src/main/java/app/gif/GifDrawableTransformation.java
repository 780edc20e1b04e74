package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import java.util.Objects;

import bitmap.BitmapResource;

import bitmappool.BitmapPool;

import engine.Resource;

import load.Transformation;

/**
 * Applies a bitmap transformation to the GIF's first frame and gives the loader both the
 * transformation and its result. The same resource is returned.
 */
public class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

//
// constructors
//
    public GifDrawableTransformation(Transformation<Bitmap> _wrapped) {
        this.wrapped = Objects.requireNonNull(_wrapped, "Argument must not be null");
    }


//
// derived interface methods
//
    @Override
    public Resource<GifDrawable> transform(Context ctx, Resource<GifDrawable> resource, int width, int height) {
        GifDrawable d = resource.get();
        BitmapPool pool = com.bumptech.glide.b_2.b(ctx).a;
        Bitmap b = d.getFirstFrame();
        BitmapResource e = new BitmapResource(b, pool);
        Transformation<Bitmap> transformation = this.wrapped;
        Resource<Bitmap> vresult = transformation.transform(ctx, e, width, height);
        // The temporary wrapper is cleared only when the transformation returned a different
        // resource. Clearing it when the same one comes back would release the result still in
        // use.
        boolean eqls = e.equals(vresult);
        if (!eqls) {
            e.clear();
        }
        Bitmap reBmp = vresult.get();
        transformation = this.wrapped;
        GifFrameLoader s = d.state.frameLoader;
        s.setFrameTransformation(transformation, reBmp);
        // The drawable is changed in place, so the input resource is the result.
        return resource;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messages) {
        // The cache key, equals and hashCode depend only on the wrapped transformation, so
        // wrappers around equal transformations share disk-cache entries.
        this.wrapped.updateDiskCacheKey(messages);
    }
    @Override
    public boolean equals(Object other) {

        boolean hcmp = other instanceof GifDrawableTransformation;
        if (hcmp) {
            GifDrawableTransformation g = (GifDrawableTransformation) other;
            hcmp = this.wrapped.equals(g.wrapped);
            return hcmp;
        }
        hcmp = false;
        return hcmp;
    }
    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }

}
