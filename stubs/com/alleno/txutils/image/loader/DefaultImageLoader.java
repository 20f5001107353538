/*
 * Replacement for the maker's txutils library, which no registry serves: the image loader that
 * CustomApplication hands to TxConfiguration. The app loads no image through it.
 */
package com.alleno.txutils.image.loader;

public class DefaultImageLoader {
}
