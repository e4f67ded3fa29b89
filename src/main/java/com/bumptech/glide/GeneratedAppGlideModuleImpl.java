/*
 * Every Glide hook forwards to one UnsafeGlideModule made with this object, so options, components
 * and manifest parsing follow that module alone.
 */
package com.bumptech.glide;

import android.content.Context;

import elritix.io.component.graphic.UnsafeGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The registration Glide's annotation processor writes for the app's module: Glide looks this class
 * up by name on first use and hands its registry to {@link UnsafeGlideModule}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final UnsafeGlideModule appGlideModule = new UnsafeGlideModule();

  /**
   * The context is unused; construction only builds the delegate.
   */
  GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  /**
   * No library modules are excluded from registration.
   */
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
