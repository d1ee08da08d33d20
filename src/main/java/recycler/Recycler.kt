package recycler

import androidx.recyclerview.widget.RecyclerView

typealias ItemAdapter = RecyclerView.Adapter<*>
typealias ItemHolder = RecyclerView.ViewHolder
