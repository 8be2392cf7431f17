/*
 * Shows the user's history by chaining three network requests, each started from the previous
 * one's success handler: cheques, then money transactions, then cards. The cheque reply resets
 * both lists and fills allItems. Transactions with a positive sum are collected in
 * moneyTransactions, given the card number and image of the card with the same id, and then
 * appended to allItems before the adapter gets the list. A pull to refresh restarts the whole
 * chain from cheques. A failed step shows whatever allItems already holds or leaves the list as it
 * is.
 */
package ru.vellavio.starbucks.modules.history.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.VolleyError
import ru.vellavio.starbucks.R
import ru.vellavio.starbucks.databinding.FragmentHistoryBinding
import ru.vellavio.starbucks.helpers.AppsFlyerHelper
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper
import ru.vellavio.starbucks.modules.history.ext.mapToState
import ru.vellavio.starbucks.modules.history.interfaces.RequestListener
import ru.vellavio.starbucks.modules.history.models.ChequesResponse
import ru.vellavio.starbucks.modules.history.models.MoneyTransactionsResponse
import ru.vellavio.starbucks.modules.history.state.BaseHistoryItem
import ru.vellavio.starbucks.modules.history.state.MoneyTransactionState
import ru.vellavio.starbucks.modules.history.ui.adapters.HistoryAdapter
import ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryViewModel
import ru.vellavio.starbucks.modules.pay.interfaces.LCardsListener
import ru.vellavio.starbucks.modules.pay.rest.RequestHelper
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel
import ru.vellavio.starbucks.modules.history.rest.RequestHelper as HistoryRequestHelper

class HistoryFragment : Fragment() {

    /**
     * Lazy, so the adapter is first built in initView, when the activity is already attached.
     */
    private val historyAdapter by lazy { HistoryAdapter(requireActivity()) }
    private lateinit var binding: FragmentHistoryBinding
    private lateinit var hvm: HistoryViewModel
    /**
     * The list handed to the adapter: cheque states first, then the distinct transactions appended
     * once cards arrive.
     */
    private val allItems = mutableListOf<BaseHistoryItem>()
    private val moneyTransactions = mutableListOf<MoneyTransactionState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppsFlyerHelper.trackScreen(requireContext().applicationContext, AppsFlyerHelper.ScreenName.History)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initBinding(container)
        initView()
        showWaiter()
        // Starts the chain, and the waiter stays up until the transactions request answers or the
        // cheque request fails.
        HistoryRequestHelper.getChequesRequest(requireActivity(), chequesListener)
        return binding.root
    }

    private fun initBinding(container: ViewGroup?) {
        binding = DataBindingUtil.inflate<FragmentHistoryBinding>(requireActivity().layoutInflater, R.layout.fragment_history, container, false)
        hvm = HistoryViewModel()
        binding.history = hvm
    }

    private fun initView() {
        toolbarConfig()
        binding.refreshContainer.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorGreenDark))
        // A refresh reruns the full chain, and the cheque handler clears both lists so items are
        // replaced rather than appended twice.
        binding.refreshContainer.setOnRefreshListener { HistoryRequestHelper.getChequesRequest(requireActivity(), chequesListener) }

        val layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
            isSmoothScrollbarEnabled = true
        }
        binding.historyList.layoutManager = layoutManager
        binding.historyList.adapter = historyAdapter
    }

    private fun toolbarConfig() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { requireActivity().finish() }
            title = resources.getString(R.string.history_text)
        }
    }

    private fun showWaiter() {
        // Assigning hvm to the binding again makes the layout read the changed flag.
        hvm.showWaiter = true
        binding.history = hvm
    }

    private fun hideWaiter() {
        hvm.showWaiter = false
        binding.history = hvm
        // Also stops the swipe spinner a pull to refresh started.
        binding.refreshContainer.isRefreshing = false
    }

    override fun onDestroyView() {
        // The adapter lives on the fragment across view recreation, so detaching it keeps it from
        // holding the old RecyclerView.
        binding.historyList.adapter = null
        super.onDestroyView()
    }

    private val moneyTransactionListener = object : RequestListener<MoneyTransactionsResponse.Transaction> {
        override fun onSuccess(response: List<MoneyTransactionsResponse.Transaction>) {
            // The waiter hides as soon as transactions answer, and the list itself is filled after
            // the cards reply, or at once when there are no top-ups.
            hideWaiter()
            response.map { it.mapToState() }
                    .takeIf {
                        it.isNotEmpty()
                    }
                    ?.let {
                        // Only top-ups pass, so sums 500, -200 and 0 leave just 500. Cards are
                        // still requested even if nothing passes.
                        moneyTransactions.addAll(it.filter { it.sum > 0 })
                        RequestHelper.getCardsRequest(activity, cardsListener)
                    } ?: historyAdapter.setItems(allItems)
        }

        override fun onError(error: VolleyError) {
            hideWaiter()
            // Cheques collected so far are still shown when transactions fail.
            historyAdapter.setItems(allItems)
            VolleyErrorsHelper.showErrorMessage(activity, error)
        }
    }

    private val cardsListener = object : LCardsListener {
        override fun onSuccess(cards: ArrayList<LCardViewModel>) {
            // Every transaction is checked against every card, and the last card with a matching
            // id sets its number and image.
            moneyTransactions.forEach { transaction ->
                cards.forEach { card ->
                    if (transaction.cardId == card.id) {
                        transaction.cardNumber = card.number
                        transaction.cardImage = card.imagePath
                    }
                }
            }
            // distinct drops entries that are equal by the state's own equality before they join
            // the cheques.
            allItems.addAll(moneyTransactions.distinct())
            historyAdapter.setItems(allItems)
        }

        override fun onError(e: VolleyError?) {
            // When cards fail, only the cheques are shown and the collected transactions are left
            // out.
            historyAdapter.setItems(allItems)
        }
    }


    private val chequesListener = object : RequestListener<ChequesResponse.Cheque> {
        override fun onSuccess(response: List<ChequesResponse.Cheque>) {
            // Both lists are reset here because this reply starts each pass of the chain.
            allItems.clear()
            moneyTransactions.clear()
            allItems.addAll(response.map { it.mapToState() })
            // A late answer, after the user has left the screen, goes no further.
            HistoryRequestHelper.getMoneyTransactionsRequest(activity ?: return, moneyTransactionListener)
        }

        override fun onError(error: VolleyError) {
            // The adapter keeps its previous items, so a failed refresh leaves the old list on
            // screen.
            hideWaiter()
            VolleyErrorsHelper.showErrorMessage(activity, error)
        }
    }
}
