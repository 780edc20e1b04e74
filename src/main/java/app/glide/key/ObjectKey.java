/*
 * Wraps one non-null object as a key, so equals and hashCode follow that object and
 * a(MessageDigest) feeds the digest the bytes of its toString(), encoded with f_2.a.
 */
package app.glide.key;

import java.security.MessageDigest;
import java.util.Objects;

import p3.f_2;

/**
 * A class for wrapping arbitrary object instances
 */
public final class ObjectKey implements f_2 {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Two equal objects that print differently give different digest input, so the wrapped
        // type's toString() must stay in step with its equals().
        messageDigest.update(object.toString().getBytes(f_2.a));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
