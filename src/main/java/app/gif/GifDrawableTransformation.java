/*
 * Applies a bitmap transformation to a GIF by running it on the first frame, then handing both the
 * transformation and the transformed frame to the frame loader. The resource passed in is changed
 * in place and returned. Equality, hash code and disk-cache key all come from the wrapped
 * transformation alone.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import java.util.Objects;

import bitmap.BitmapResource;

import bitmappool.BitmapPool;

import engine.Resource;

import load.Transformation;

public class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

//
// constructors
//
    public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
        // A null transformation throws NullPointerException with this message.
        this.wrapped = Objects.requireNonNull(wrapped, "Argument must not be null");
    }


//
// derived interface methods
//
    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int width, int height) {
        GifDrawable drawable = resource.get();
        BitmapPool pool = com.bumptech.glide.b_2.b(context).a;
        Bitmap firstFrame = drawable.getFirstFrame();
        BitmapResource frameResource = new BitmapResource(firstFrame, pool);
        Transformation<Bitmap> transformation = this.wrapped;
        Resource<Bitmap> transformed = transformation.transform(context, frameResource, width, height);
        // If the wrapped transformation returned the same resource, the first frame is still in
        // use and is left alone; otherwise the wrapper around the original frame is cleared.
        boolean sameResource = frameResource.equals(transformed);
        if (!sameResource) {
            frameResource.clear();
        }
        Bitmap transformedFrame = transformed.get();
        transformation = this.wrapped;
        GifFrameLoader frameLoader = drawable.state.frameLoader;
        // The loader receives the transformation itself as well as its result for the first frame.
        frameLoader.setFrameTransformation(transformation, transformedFrame);
        return resource;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the wrapped transformation feeds the key, so two instances wrapping equal
        // transformations give the same cache key, consistent with equals and hashCode.
        this.wrapped.updateDiskCacheKey(messageDigest);
    }
    @Override
    public boolean equals(Object other) {

        boolean equal = other instanceof GifDrawableTransformation;
        if (equal) {
            GifDrawableTransformation that = (GifDrawableTransformation) other;
            equal = this.wrapped.equals(that.wrapped);
            return equal;
        }
        equal = false;
        return equal;
    }
    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }

}
