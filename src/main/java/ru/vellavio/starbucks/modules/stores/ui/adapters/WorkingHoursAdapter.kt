/*
 * Shows Worktime rows in a RecyclerView through data binding. onCreateViewHolder inflates a
 * WorktimeItemBinding and stores it in the holder. onBindViewHolder then gives that binding the
 * item's vm. setItems swaps in a day-sorted copy and redraws every row.
 */
package ru.vellavio.starbucks.modules.stores.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.vellavio.starbucks.R
import ru.vellavio.starbucks.databinding.WorktimeItemBinding
import ru.vellavio.starbucks.modules.stores.models.Worktime

class WorkingHoursAdapter(private var items: List<Worktime>):RecyclerView.Adapter<WorkingHoursAdapter.ViewHolder>() {

    fun setItems(items:ArrayList<Worktime>){
        // sortedBy returns a new stable-sorted list, so later edits to the passed ArrayList are
        // not seen; the constructor's list is shown in its given order.
        this.items =  items.sortedBy { it.DayCode }
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int{
        return items.size
    }

    class ViewHolder(v:View):RecyclerView.ViewHolder(v){
        var binding: WorktimeItemBinding?=null
        fun bind(binding: WorktimeItemBinding?){
            this.binding = binding
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vm = items[position].vm
        val binding = holder.binding
        // The binding is set in onCreateViewHolder for every holder, so the null check only guards
        // holders made elsewhere.
        binding?.wt = vm
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val binding = DataBindingUtil.inflate<WorktimeItemBinding>(LayoutInflater.from(parent.context),R.layout.worktime_item, parent, false)
        val view = binding.root
        val vh = ViewHolder(view)
        vh.bind(binding)
        return vh
    }

}
