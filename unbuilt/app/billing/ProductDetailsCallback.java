// Out of the build: first-commit lines of app/billing/ProductDetailsCallback.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

        a8.c_2.f(_response, "$response");
        a8.c_2.f(manager, "this$0");
        a8.c_2.f(result, "billingResult");

        z_2 listeners = (z_2) response_;
        String token = (String) owner;
        // The removal holds the listeners' lock. The task is returned unchanged so the chain
        // continues with its result.
        synchronized (listeners) {
            listeners.b.remove(token);
            return task;
