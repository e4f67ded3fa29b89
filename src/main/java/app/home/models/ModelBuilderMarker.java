package app.home.models;

/**
 * Marker interface.
 */
public interface ModelBuilderMarker {}
