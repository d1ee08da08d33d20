/*
 * Model-loader contracts: a registry finds a loader for a pair of model and data classes,
 * factories build loaders from that registry, and fetcher factories open assets or uris.
 */
package loaders

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import fetch.Fetcher

// Glide model loaders and their factories (asset, resource and content-uri).
interface Loader

interface LoaderRegistry {
    fun get(model: Class<*>, data: Class<*>): Loader
}

interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}

interface AssetFetcherFactory {
    fun buildAssetFetcher(assets: AssetManager, path: String): Fetcher
}

interface UriFetcherFactory {
    fun buildUriFetcher(uri: Uri): Fetcher
}

class AssetResourceLoader(val kind: Int, val source: Any?, val factory: Any?) : Loader {
    /**
     * This form sets kind to 1 and keeps resources as source and the uri loader as factory.
     */
    constructor(resources: Resources, uriLoader: Loader) : this(1, resources, uriLoader)
}

class ContentUriLoader(val factory: UriFetcherFactory) : Loader
