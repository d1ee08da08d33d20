package images

import io.noties.markwon.image.AsyncDrawableLoader

fun NoOpLoader(): AsyncDrawableLoader = AsyncDrawableLoader.noOp()
