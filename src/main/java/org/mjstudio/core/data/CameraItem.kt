package org.mjstudio.core.data

/**
 * Something the user picks on the camera screen: a filter or a silhouette.
 */
interface CameraItem
