package extensions

import plugins.MarkdownPlugin

// An extension plugin no served artifact provides: configures nothing.
class ExtensionPlugin : MarkdownPlugin
