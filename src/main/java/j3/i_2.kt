package j3

import kotlinx.coroutines.flow.Flow

// flow { } around a Room createFlow block.
class i_2(block: E0.d_2) : Flow<Any?> by block.flow
