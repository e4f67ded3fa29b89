/*
 * Acts as a service factory whose index picks what create builds from the given container. Index 0
 * and index 2 hand the container to a registrar's a method. Index 1 builds a UsageController, and
 * every other index builds a DefaultAgentPublisher around one shared VersionRegistrar. The four
 * constants fix the indexes 0 to 3.
 */
package app.dynamiclinks;

import android.content.Context;

import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import firebase.FirebaseApp;

import java.util.Set;

import platform.AgentPublisher;
import platform.DefaultAgentPublisher;
import platform.VersionEntry;
import platform.VersionRegistrar;

import registry.ScopedServiceContainer;
import registry.ServiceContainer;
import registry.ServiceFactory;

import usage.UsageConsumer;
import usage.UsageController;

public final class DynamicLinksRegistrar implements ServiceFactory {
    /**
     * The constant names do not follow index order; by the switch below, index 1 is the
     * UsageController case and index 3 falls to the default branch.
     */
    public static final DynamicLinksRegistrar CONFIG_REGISTRAR = new DynamicLinksRegistrar(1);
    public static final DynamicLinksRegistrar DYNAMIC_LINK_REGISTRAR = new DynamicLinksRegistrar(0);
    public static final DynamicLinksRegistrar HEARTBEAT_REGISTRAR = new DynamicLinksRegistrar(3);
    public static final DynamicLinksRegistrar INSTALLATIONS_REGISTRAR = new DynamicLinksRegistrar(2);
    public final int index;

    public DynamicLinksRegistrar(int i) {
        this.index = i;
    }

    @Override // registry.ServiceFactory
    public final Object create(ServiceContainer container) {
        // Example: HEARTBEAT_REGISTRAR has index 3, which matches no case, so it reaches the
        // default branch and returns a DefaultAgentPublisher.
        switch (this.index) {
            case 0:
                return FirebaseDynamicLinkRegistrar.a(container);
            case 1:
                // Cases 1 and default cast the container, so they require a ScopedServiceContainer
                // and throw ClassCastException otherwise.
                ScopedServiceContainer scoped = (ScopedServiceContainer) container;
                // The UsageController gets the Context, the FirebaseApp's persistence key, every
                // registered UsageConsumer and a provider for the AgentPublisher.
                return new UsageController(scoped.get(Context.class), scoped.get(FirebaseApp.class).getPersistenceKey(), scoped.getAll(UsageConsumer.class), scoped.getProvider(AgentPublisher.class));
            case 2:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                // Every VersionEntry in the container is gathered into one set for the publisher.
                Set set = ((ScopedServiceContainer) container).getAll(VersionEntry.class);
                // Lazily creates the shared registrar with double-checked locking.
                VersionRegistrar registrar = VersionRegistrar.instance;
                if (registrar == null) {
                    synchronized (VersionRegistrar.class) {
                        // The instance is re-read under the lock because another thread may have
                        // set it after the first check, which would otherwise create a second
                        // registrar.
                        registrar = VersionRegistrar.instance;
                        if (registrar == null) {
                            registrar = new VersionRegistrar(0);
                            VersionRegistrar.instance = registrar;
                        }
                    }
                }
                return new DefaultAgentPublisher(set, registrar);
        }
    }
}
