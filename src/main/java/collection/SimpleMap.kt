package collection

typealias SimpleMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
