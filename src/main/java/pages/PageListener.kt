package pages

interface PageListener

typealias PageFragment = androidx.fragment.app.Fragment
