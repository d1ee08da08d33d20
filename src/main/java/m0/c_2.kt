package m0

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
