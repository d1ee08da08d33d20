package ast

typealias Node = org.commonmark.node.Node
