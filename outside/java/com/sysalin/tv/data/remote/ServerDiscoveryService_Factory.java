/*
 * Hands out new ServerDiscoveryService objects through one lazily created, shared provider
 * instance.
 */
package com.sysalin.tv.data.remote;

import dagger.internal.Provider;

public final class ServerDiscoveryService_Factory implements Provider<ServerDiscoveryService> {
    public static ServerDiscoveryService_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ServerDiscoveryService newInstance() {
        return new ServerDiscoveryService();
    }

    @Override
    public ServerDiscoveryService get() {
        return newInstance();
    }

    /**
     * Returns the shared stateless factory. Each get() still constructs a separate
     * ServerDiscoveryService.
     */
    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first touched, by the first create() call; class
         * initialization guarantees this runs once even across threads.
         */
        static final ServerDiscoveryService_Factory INSTANCE = new ServerDiscoveryService_Factory();

        private InstanceHolder() {}
    }
}
