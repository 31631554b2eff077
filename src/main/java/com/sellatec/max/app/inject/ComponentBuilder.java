/*
 * Collects the modules for a TaskHandler and builds a DaggerTaskHandler from them. BusModule and
 * StateModule get defaults when unset, but an InjectorModule must be supplied.
 */
package com.sellatec.max.app.inject;

public final class ComponentBuilder {

    BusModule appModule;

    StateModule stateModule;

    InjectorModule injectorModule;

    /**
     * The constructor is package-private, so instances come only from code in this package.
     */
    ComponentBuilder() {}

    public TaskHandler build() {
        // Defaults are stored back into the fields, so a second build reuses the same module
        // objects.
        if (appModule == null) {
            this.appModule = new BusModule();
        }
        if (stateModule == null) {
            this.stateModule = new StateModule();
        }
        if (injectorModule == null) {
            throw new IllegalStateException("injectorModule must be set");
        }
        return new DaggerTaskHandler(this);
    }

    public ComponentBuilder setInjectorModule(InjectorModule injectorModule) {
        if (injectorModule == null) {
            throw new NullPointerException("injectorModule");
        }
        this.injectorModule = injectorModule;
        return this;
    }

    public ComponentBuilder setStateModule(StateModule stateModule) {
        if (stateModule == null) {
            throw new NullPointerException("stateModule");
        }
        this.stateModule = stateModule;
        return this;
    }
}
