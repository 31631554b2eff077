package com.sellatec.max.app.inject;

public final class BusFactory implements dagger.a.b<com.squareup.a.b> {
    private final BusModule module;

    public BusFactory(BusModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public com.squareup.a.b get() {
        return provideBus();
    }

    public static dagger.a.b<com.squareup.a.b> create(BusModule module) {
        return new BusFactory(module);
    }

    /**
     * Not cached: each call returns the new instance module.provideBus() creates, so two get()
     * calls give two different objects.
     */
    public com.squareup.a.b provideBus() {
        com.squareup.a.b provided = module.provideBus();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
