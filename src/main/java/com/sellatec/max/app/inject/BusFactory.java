/*
 * Supplies an Otto Bus through BusModule.provideBus, which builds a new Bus each time, so every
 * get() on this factory yields a distinct instance unless a caching provider wraps it. A null
 * result becomes a NullPointerException.
 */
package com.sellatec.max.app.inject;

public final class BusFactory implements dagger.internal.Factory<com.squareup.otto.Bus> {
    private final BusModule module;

    public BusFactory(BusModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public com.squareup.otto.Bus get() {
        return provideBus();
    }

    public static dagger.internal.Factory<com.squareup.otto.Bus> create(BusModule module) {
        return new BusFactory(module);
    }

    public com.squareup.otto.Bus provideBus() {
        com.squareup.otto.Bus provided = module.provideBus();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
