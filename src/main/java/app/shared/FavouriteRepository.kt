package app.shared

// The favourites repository is WrappedCallback type 24 (programDao, StorageReference, StorageReference).
typealias FavouriteRepository = app.wrapper.WrappedCallback
