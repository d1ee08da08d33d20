package resolvers

typealias DefaultResolver = io.noties.markwon.image.ImageSizeResolverDef
