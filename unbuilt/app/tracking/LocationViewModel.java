// Out of the build: first-commit lines of app/tracking/LocationViewModel.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import clientapi.ApiClient;
import clientapi.ApiDescriptor;

import clientimpl.ApiListener;
import clientimpl.ApiClientImpl;

import clientcommon.ClientSettings;

import availability.ApiAvailability;

import signin.SignIn;
import signin.SignInOptions;

            Set requiredScopes = new HashSet<>();
            Set allRequestedScopes = new HashSet<>();
            ArrayMap optionalApis = new ArrayMap<>();
            Map apis = new ArrayMap<>();
            Object availabilityLock = ApiAvailability.LOCK;
            ApiAvailability availability = ApiAvailability.INSTANCE;
            ApiDescriptor.ClientFactory signInClientFactory = SignIn.CLIENT_FACTORY;
            ArrayList connectionCallbacks = new ArrayList<>();
            ArrayList failedListeners = new ArrayList<>();
            Looper mainLooper = context.getMainLooper();
            String packageName = context.getPackageName();
            String contextClassName = context.getClass().getName();
            ApiDescriptor locationApi = LocationServices.API;
            Preconditions.checkNotNull(locationApi, "Api must not be null");
            apis.put(locationApi, null);
            ApiDescriptor.BaseClientFactory baseFactory = locationApi.clientFactory;
            Preconditions.checkNotNull(baseFactory, "Base client builder must not be null");
            List impliedScopes = baseFactory.getImpliedScopes(null);
            allRequestedScopes.addAll(impliedScopes);
            requiredScopes.addAll(impliedScopes);

            connectionCallbacks.add((ApiClient.ConnectionCallbacks) (Object) getApplication());
            failedListeners.add((ApiClient.OnConnectionFailedListener) (Object) getApplication());
            Preconditions.checkArgument(!apis.isEmpty(), "must call addApi() to add at least one API");
            SignInOptions defaultSignInOptions = SignInOptions.DEFAULT;
            ApiDescriptor signInApi = SignIn.API;
            SignInOptions signInOptions = apis.containsKey(signInApi) ? (SignInOptions) apis.get(signInApi) : defaultSignInOptions;
            ClientSettings clientSettings = new ClientSettings(null, requiredScopes, optionalApis, 0, null, packageName, contextClassName, signInOptions);
            Map optionalApiSettings = clientSettings.optionalApis;
            ArrayMap optionalFlags = new ArrayMap<>();
            ArrayMap clients = new ArrayMap<>();
            ArrayList apiListeners = new ArrayList<>();
            ApiDescriptor signInProvider = null;
            int hasPriorityApiOptions = 0;
            // Builds one service client per added API. Only one API may provide sign-in; a second
            // one throws.
            for (ApiDescriptor api : (Set<ApiDescriptor>) apis.keySet()) {
                Object apiOptions = apis.get(api);
                boolean optional;
                if (optionalApiSettings.get(api) != null) {
                    optional = true;

                optionalFlags.put(api, optional);
                ApiListener listener = new ApiListener(api, optional);
                apiListeners.add(listener);
                ApiDescriptor.ClientFactory factory = api.clientFactory;
                Objects.requireNonNull(factory, "null reference");
                ApiDescriptor.ServiceClient serviceClient = factory.buildClient(context, mainLooper, clientSettings, apiOptions, listener, listener);
                clients.put(api.clientKey, serviceClient);
                if (factory.getPriority() == 1) {
                    hasPriorityApiOptions = apiOptions != null ? 1 : 0;

                if (serviceClient.providesSignIn()) {
                    if (signInProvider != null) {
                        throw new IllegalStateException(api.name + " cannot be used with " + signInProvider.name);

            if (signInProvider != null) {
                if (hasPriorityApiOptions != 0) {
                    throw new IllegalStateException("With using " + signInProvider.name
                            + ", GamesOptions can only be specified within GoogleSignInOptions.Builder");

                // Both scope sets receive the same implied scopes above, so this check holds for
                // the client built here.
                Preconditions.checkState(requiredScopes.equals(allRequestedScopes),
                        "Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.",
                        signInProvider.name);

            int signInMode = ApiClientImpl.selectSignInMode(clients.values(), true);
            ApiClient newClient = new ApiClientImpl(context, new ReentrantLock(), mainLooper, clientSettings, availability,
                    signInClientFactory, optionalFlags, connectionCallbacks, failedListeners, clients, -1, signInMode, apiListeners);
            Set allClients = ApiClient.ALL_CLIENTS;
            // The set is static and shared, so additions are made under its lock.
            synchronized (allClients) {
                allClients.add(newClient);

            final LocationRequest locationRequest = new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE,
                    Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F, true, 3600000L, 0, 0, null, false, new WorkSource(), null);
            LocationChecks.validatePriority(100);
            locationRequest.a = 100;
            long fastestInterval = locationRequest.c;
            long interval = locationRequest.b;
            if (fastestInterval == interval / 6L) {
                locationRequest.c = 5000L;

            locationRequest.b = 30000L;
            locationRequest.c = 5000L;
            ArrayList requests = new ArrayList<>();
            requests.add(locationRequest);
            LocationServices.SettingsApi.checkLocationSettings(apiClient, new LocationSettingsRequest(requests, true, false)).setResultCallback(new ResultCallback() {

                        // The speed is near the limit when it is within 10 units below it. Being
                        // over the limit also counts, since the difference is then negative.
                        if (speedLimit - Integer.parseInt(currentSpeed) <= 10 && speedLimit != 0) {
