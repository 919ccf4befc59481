/*
 * Supplies ExternalExtractorRegistry objects with no dependencies; create() always returns the
 * single factory kept in InstanceHolder, yet get() constructs a new registry per call, so sharing
 * one registry relies on scoping applied around this factory.
 */
package com.sysalin.tv.core.plugin.cloudstream;

import dagger.internal.Provider;

public final class ExternalExtractorRegistry_Factory implements Provider<ExternalExtractorRegistry> {
    public static ExternalExtractorRegistry_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ExternalExtractorRegistry newInstance() {
        return new ExternalExtractorRegistry();
    }

    @Override
    public ExternalExtractorRegistry get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        static final ExternalExtractorRegistry_Factory INSTANCE = new ExternalExtractorRegistry_Factory();

        private InstanceHolder() {}
    }
}
