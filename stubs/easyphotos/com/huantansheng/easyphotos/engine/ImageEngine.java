/*
 * Stand-in for EasyPhotos' ImageEngine (com.huantansheng.easyphotos.engine, not served here): the
 * image loader handed to createAlbum. The system picker draws its own thumbnails, so nothing here
 * calls the engine.
 */
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
