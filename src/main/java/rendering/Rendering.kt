package rendering

typealias SpannableBuilder = io.noties.markwon.SpannableBuilder
typealias NodeHandler = io.noties.markwon.MarkwonVisitor.NodeVisitor<org.commonmark.node.Node>
