package g2

// fragment_monograph has the same flipper and list as fragment_list.
typealias FragmentMonographBinding = FragmentListBinding
