/*
 * Builds Glide stream fetchers that read from an asset path or from a content uri.
 */
package fetch

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher

typealias Fetcher = DataFetcher<*>

// Callers ask only for the stream fetchers (asset kind 1, uri kind 0).
fun AssetPathFetcher(assets: AssetManager, path: String, kind: Int): Fetcher = StreamAssetPathFetcher(assets, path)

/**
 * The fetcher opens the uri through resolver when Glide asks it for data.
 */
fun ContentUriFetcher(resolver: ContentResolver, uri: Uri, kind: Int): Fetcher = StreamLocalUriFetcher(resolver, uri)
