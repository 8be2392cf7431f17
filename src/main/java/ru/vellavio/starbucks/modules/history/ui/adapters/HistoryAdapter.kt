/*
 * Lists the purchase and money-transaction history, sorted by date, and opens a detail screen when
 * a row is tapped. setItems loads and sorts the items, and the ViewHolder fills a data-bound row
 * from each item. Cheques and transactions differ in text colour and in the field that decides
 * whether the address line is shown. A tap replaces the history container with ChequeFragment or
 * TransactionFragment through the activity's fragment manager.
 */
package ru.vellavio.starbucks.modules.history.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ru.vellavio.starbucks.R
import ru.vellavio.starbucks.databinding.HistoryItemBinding
import ru.vellavio.starbucks.modules.history.state.BaseHistoryItem
import ru.vellavio.starbucks.modules.history.state.ChequeState
import ru.vellavio.starbucks.modules.history.state.MoneyTransactionState
import ru.vellavio.starbucks.modules.history.ui.fragments.ChequeFragment
import ru.vellavio.starbucks.modules.history.ui.fragments.TransactionFragment

class HistoryAdapter(
  private val activity: FragmentActivity,
  private val allItems: MutableList<BaseHistoryItem> = ArrayList()
) :
  RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

  override fun getItemCount(): Int = allItems.size

  /**
   * The owned allItems list is refilled in place, so positions used by onBindViewHolder and
   * clickItem always index the sorted copy.
   */
  fun setItems(items: List<BaseHistoryItem>) {
    allItems.clear()
    allItems.addAll(items)
    // Newest items first
    allItems.sortWith(Comparator { baseHistoryItem, t1 ->
      -baseHistoryItem.actualDate.compareTo(t1.actualDate)
    })
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val layoutInflater = activity.layoutInflater
    val binding =
      DataBindingUtil.inflate<HistoryItemBinding>(
        layoutInflater, R.layout.history_item, parent, false
      )
    return ViewHolder(binding.root).apply {
      bind(binding)
    }
  }

  override fun onBindViewHolder(vh: ViewHolder, position: Int) {
    vh.updateItem(allItems[position])
    // The listener is set again on every bind, so a recycled row always opens the item it
    // currently shows.
    vh.itemView.setOnClickListener { clickItem(position) }
  }

  private fun clickItem(position: Int) {
    // Anything that is not a ChequeState is cast to MoneyTransactionState, so the history is
    // expected to hold only these two kinds.
    if (allItems[position] is ChequeState) {
      goToNextScreen(ChequeFragment().apply { setCheque(allItems[position] as ChequeState) })
    } else {
      goToNextScreen(TransactionFragment().apply {
        setTransaction(allItems[position] as MoneyTransactionState)
      })
    }
  }

  /**
   * The detail fragment replaces the one in container_history with a fade. It is added to the back
   * stack, so Back returns to the list.
   */
  private fun goToNextScreen(fragment: Fragment) {
    activity.supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
      .replace(R.id.container_history, fragment)
      .addToBackStack(null)
      .commit()
  }

  class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private var binding: HistoryItemBinding? = null

    fun bind(binding: HistoryItemBinding) {
      this.binding = binding
    }

    fun updateItem(item: BaseHistoryItem) {
      // If bind was never called, the binding is null and the row stays unfilled.
      binding?.run {
        cheque = item.historyItemViewModel
        currency.text =
          HtmlCompat.fromHtml(itemView.context.getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY)

        if (item is ChequeState) {
          updateCheque(binding!!, item)
        } else {
          updateMoneyTransaction(binding!!, item)
        }
      }
    }

    /**
     * Cheque rows colour the sum and currency golden.
     */
    private fun updateCheque(binding: HistoryItemBinding, cheque: ChequeState) {
      with(binding) {
        currency.setTextColor(
          ContextCompat.getColor(
            itemView.context, R.color.colorGolden
          )
        )
        sum.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorGolden))
        if (cheque.orgUnitAddress.isEmpty()) {
          // INVISIBLE rather than GONE keeps the address space, so rows with and without an
          // address have the same height.
          address.visibility = View.INVISIBLE
        } else {
          address.visibility = View.VISIBLE
        }
      }
    }

    /**
     * Transaction rows use grin_color instead of golden.
     */
    private fun updateMoneyTransaction(binding: HistoryItemBinding, item: BaseHistoryItem) {
      val transaction = item as MoneyTransactionState
      with(binding) {
        currency.setTextColor(
          ContextCompat.getColor(
            itemView.context, R.color.grin_color
          )
        )
        sum.setTextColor(ContextCompat.getColor(itemView.context, R.color.grin_color))
        // The transaction branch decides visibility from orgUnitName, while cheques use
        // orgUnitAddress.
        if (transaction.orgUnitName.isEmpty()) {
          address.visibility = View.INVISIBLE
        } else {
          address.visibility = View.VISIBLE
        }
      }
    }
  }
}
