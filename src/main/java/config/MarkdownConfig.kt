package config

import io.noties.markwon.MarkwonConfiguration
import render.ConfigBuilder

// Markwon's MarkwonConfiguration built from the collected settings.
fun MarkdownConfig(b: ConfigBuilder): MarkwonConfiguration = MarkwonConfiguration.builder()
    .asyncDrawableLoader(b.loader!!).syntaxHighlight(b.highlighter!!).linkResolver(b.linkResolver!!)
    .imageDestinationProcessor(b.destinationProcessor!!).imageSizeResolver(b.sizeResolver!!)
    .build(b.theme!!, b.spanFactories!!)
