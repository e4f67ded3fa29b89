package app.options;

import resource.Resource;

public interface ResourceProviderFactory<T> extends ResourceHandler<Resource<T>> {
    /**
     * Builds a strategy for resources of type T, configured from the given options.
     */
    ResourceStrategy create(Options options);
}
