package setup

// commonmark's Parser.Builder: RecaptchaCallWrapper kind 5.
typealias ParserSetup = app.dsa.RecaptchaCallWrapper
