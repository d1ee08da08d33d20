package handlers

typealias BlockHandler = io.noties.markwon.MarkwonVisitor.BlockHandler
