package h0

typealias u_2 = androidx.fragment.app.FragmentActivity
