// Out of the build: first-commit lines of com/ax/fancydashboard/speedometer/activities/TripsActivity.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

        // Attaching is skipped when the helper already targets this list, so listeners are never
        // registered twice.
        RecyclerView attachedView = touchHelper.r;
        if (attachedView != recyclerView) {
            // Detaching from the previous list first removes every listener and ends pending
            // animations, so no callbacks reach the old list.
            if (attachedView != null) {
                attachedView.f0(touchHelper);
                RecyclerView previousView = touchHelper.r;
                RecyclerView.q_2 touchListener = touchHelper.z;
                previousView.x.remove(touchListener);
                if (previousView.y_2 == touchListener) {
                    previousView.y_2 = null;

                List<RecyclerView.o> attachListeners = touchHelper.r.J;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);

                int size = touchHelper.p.size();
                // Each pass reads index 0; clear() afterwards empties the list whatever the
                // cancels leave.
                while (--size >= 0) {
                    ItemTouchHelper.f_2 recoverAnimation = touchHelper.p.get(0);
                    recoverAnimation.m.cancel();
                    touchHelper.m.a(recoverAnimation.k);

                touchHelper.p.clear();
                touchHelper.w = null;
                VelocityTracker velocityTracker = touchHelper.t;
                if (velocityTracker != null) {
                    // A recycled tracker must not be reused, so the reference is dropped right
                    // away.
                    velocityTracker.recycle();
                    touchHelper.t = null;

                ItemTouchHelper.e gestureListener = touchHelper.y_2;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    touchHelper.y_2 = null;

            touchHelper.r = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                // Swipe escape velocities come from dimension resources and the touch slop from
                // ViewConfiguration, so all three scale with screen density.
                touchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                touchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                touchHelper.r.i(touchHelper);
                RecyclerView targetView = touchHelper.r;
                RecyclerView.q_2 touchListener = touchHelper.z;
                targetView.x.add(touchListener);
                RecyclerView listenerOwner = touchHelper.r;
                // The attach-listener list is created lazily; null just means no listener has been
                // added yet.
                if (listenerOwner.J == null) {
                    listenerOwner.J = new ArrayList<>();

                listenerOwner.J.add(touchHelper);
                touchHelper.y_2 = touchHelper.new e();
                touchHelper.x = new n0.e(touchHelper.r.getContext(), touchHelper.y_2);
