package c2

typealias Program = entities.Program
