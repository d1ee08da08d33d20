package fetch

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher

typealias Fetcher = DataFetcher<*>

fun AssetPathFetcher(assets: AssetManager, path: String, kind: Int): Fetcher =
    if (kind == 1) StreamAssetPathFetcher(assets, path) else FileDescriptorAssetPathFetcher(assets, path)

fun ContentUriFetcher(resolver: ContentResolver, uri: Uri, kind: Int): Fetcher = when (kind) {
    0 -> StreamLocalUriFetcher(resolver, uri)
    1 -> FileDescriptorLocalUriFetcher(resolver, uri)
    else -> AssetFileDescriptorLocalUriFetcher(resolver, uri)
}
