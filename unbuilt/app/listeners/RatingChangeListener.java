// Out of the build: first-commit lines of app/listeners/RatingChangeListener.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

                o9.e reviewManager = new o9.e(new o9.h_2(context));
                o9.h_2 reviewService = reviewManager.a;
                l6.e logger = o9.h_2.c;
                logger.d("requestInAppReview (%s)", reviewService.b);
                r9.n_2 request;
                // Without a connection to the review service, the request fails at once with code
                // -1. The listener below is still attached and receives the failure.
                if (reviewService.a == null) {
                    logger.b("Play Store app is either not installed or not the official version");
                    o9.a_2 error = new o9.a_2(-1);
                    request = new r9.n_2<>();
                    request.d(error);

                    r9.j_2 completion = new r9.j_2();
                    reviewService.a.b(new o9.f_2(reviewService, completion, completion), completion);
                    request = completion.a;
