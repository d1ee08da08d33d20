package configuration

typealias RenderConfiguration = io.noties.markwon.MarkwonConfiguration
