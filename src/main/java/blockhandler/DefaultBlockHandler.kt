package blockhandler

typealias DefaultBlockHandler = io.noties.markwon.BlockHandlerDef
