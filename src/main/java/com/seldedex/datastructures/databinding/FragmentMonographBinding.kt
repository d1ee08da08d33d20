package com.seldedex.datastructures.databinding

// fragment_monograph has the same flipper and list as fragment_list.
typealias FragmentMonographBinding = FragmentListBinding
