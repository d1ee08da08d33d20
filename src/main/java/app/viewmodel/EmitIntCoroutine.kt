package app.viewmodel

class EmitIntCoroutine(private val viewModel: ChaptersViewModel, private val i: Int) : suspend (L6.C_2) -> Unit {
    override suspend fun invoke(scope: L6.C_2) {
        // syncState starts at Int.MIN_VALUE, so an emitted i differs from the initial value unless
        // i is Int.MIN_VALUE.
        viewModel.syncState.a(i)
    }
}

// MutableStateFlow's value setter under its shrunk name.
fun O6.C_2.a(value: Any?) {
    this.value = value
}
