package app.shared

/** The banner role of WrappedCallback: (Activity, AdView), type 28. */
typealias AdHelper = app.wrapper.WrappedCallback
