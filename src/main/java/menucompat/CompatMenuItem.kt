package menucompat

typealias CompatMenuItem = androidx.core.internal.view.SupportMenuItem
