/*
 * Shows the details of one money transaction and the image of its card. The caller passes the
 * transaction through setTransaction before the view is created. After recreation it is read back
 * from the saved state under TRANSACTION_KEY. onCreateView inflates the binding, sets up the
 * toolbar and binds the transaction's view model, and onSaveInstanceState writes the transaction
 * back.
 */
package ru.vellavio.starbucks.modules.history.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import ru.vellavio.starbucks.R
import ru.vellavio.starbucks.databinding.FragmentTransactionDetailBinding
import ru.vellavio.starbucks.modules.history.state.MoneyTransactionState
import ru.vellavio.starbucks.singletons.PicturesLoader

class TransactionFragment : Fragment() {

    private var binding: FragmentTransactionDetailBinding? = null
    private var transaction: MoneyTransactionState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_detail, container, false)
        // If the binding is null, the layout is inflated untyped only to have a root to return,
        // and the binding-based setup below then does nothing.
        val view = binding?.root ?: DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_transaction_detail, container, false).root
        toolbarConfig()
        // A transaction set directly takes precedence, so the bundle is read only when none was
        // given.
        if (transaction == null && savedInstanceState != null && savedInstanceState.containsKey(TRANSACTION_KEY)) {
            transaction = savedInstanceState.getSerializable(TRANSACTION_KEY) as MoneyTransactionState?
        }
        onTransactionLoaded(transaction)
        return view
    }

    private fun onTransactionLoaded(transaction: MoneyTransactionState?) {
        val transactionViewModel = transaction?.transactionViewModel

        binding?.transaction = transactionViewModel
        // The currency symbol resource is parsed as HTML before being shown.
        binding?.currency?.text = HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY)

        PicturesLoader.getInstance(context).loadImageWithUrl(binding?.cardImage, transactionViewModel?.cardImage)

    }

    private fun toolbarConfig() {
        binding?.apply {
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_back)
                // Back pops this fragment off the back stack instead of finishing the activity.
                setNavigationOnClickListener { fragmentManager?.popBackStack() }
                title = resources.getString(R.string.cheque_detail_text)
            }
        }
    }

    companion object {
        private const val TRANSACTION_KEY = "transaction_key"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only a non-null transaction is saved, which is why the restore checks containsKey first.
        transaction?.let {
            outState.putSerializable(TRANSACTION_KEY, it)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Only stores the value, so it must be called before onCreateView, because a later call does
     * not rebind the view.
     */
    fun setTransaction(transaction: MoneyTransactionState?) {
        this.transaction = transaction
    }
}
