package Y

typealias O_2 = app.datastore.StoreScope
typealias Z = app.datastore.ClosedState
