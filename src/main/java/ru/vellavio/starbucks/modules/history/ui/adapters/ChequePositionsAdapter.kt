/*
 * Shows the positions of one cheque as a list, one row per ChequePositionItemViewModel, built with
 * data binding. Each row is inflated from the activity's layout inflater, and its binding is
 * stored in the ViewHolder straight away. onBindViewHolder then hands the position's view model to
 * that binding and fills the currency label from an HTML string resource. setItems swaps in a new
 * list and redraws every row.
 */
package ru.vellavio.starbucks.modules.history.ui.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.vellavio.starbucks.R
import ru.vellavio.starbucks.databinding.ChequePositionItemBinding
import ru.vellavio.starbucks.modules.history.ui.viewmodels.ChequePositionItemViewModel

class ChequePositionsAdapter(
    private val context: Activity,
    items: List<ChequePositionItemViewModel> = ArrayList()
) :
    RecyclerView.Adapter<ChequePositionsAdapter.ViewHolder>() {

    private var items: List<ChequePositionItemViewModel> = items

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<ChequePositionItemViewModel>) {
        this.items = items
        // There is no item diffing, so every row is rebound even if only one position changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        vh.binding?.cheque = items[position]
        // The currency resource is parsed as HTML on every bind, so markup or entities in the
        // string reach the label as styled text.
        vh.binding?.currency?.text =
            HtmlCompat.fromHtml(vh.itemView.context.getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = context.layoutInflater
        val binding =
            DataBindingUtil.inflate<ChequePositionItemBinding>(
                layoutInflater, R.layout.cheque_position_item, parent, false
            )
        // The binding is attached before the holder is returned, so onBindViewHolder finds it set.
        return ViewHolder(binding.root).apply {
            bind(binding)
        }
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var binding: ChequePositionItemBinding? = null

        fun bind(binding: ChequePositionItemBinding) {
            this.binding = binding
        }
    }
}
