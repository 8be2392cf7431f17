/*
 * Shows the details of one cheque: header data bound through a ChequeViewModel and a list of
 * positions fetched over the network. The cheque comes either from setCheque before the view
 * exists or from the saved-state bundle. onCreateView first builds the binding and the list. Then,
 * if a cheque is present, onCheque binds its view model, shows the waiter, requests the positions
 * and tracks the screen. The request listener hides the waiter and either fills the adapter or
 * shows an error. On save, the cheque is written back to the bundle.
 */
package ru.vellavio.starbucks.modules.history.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.VolleyError
import ru.vellavio.starbucks.R
import ru.vellavio.starbucks.databinding.FragmentChequeDetailBinding
import ru.vellavio.starbucks.helpers.AppsFlyerHelper
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper
import ru.vellavio.starbucks.modules.history.ext.mapToViewModel
import ru.vellavio.starbucks.modules.history.interfaces.RequestListener
import ru.vellavio.starbucks.modules.history.models.ChequeItemResponse
import ru.vellavio.starbucks.modules.history.rest.RequestHelper
import ru.vellavio.starbucks.modules.history.state.ChequeState
import ru.vellavio.starbucks.modules.history.ui.adapters.ChequePositionsAdapter
import ru.vellavio.starbucks.modules.history.ui.viewmodels.ChequeViewModel

class ChequeFragment : Fragment() {

    private lateinit var binding: FragmentChequeDetailBinding

    /**
     * Null means nothing to show, so onCreateView leaves the empty view model from initBinding
     * bound.
     */
    private var cheque: ChequeState? = null

    private lateinit var chequeViewModel: ChequeViewModel

    /**
     * Created lazily so requireActivity runs only when initView first touches the adapter, after
     * the fragment is attached.
     */
    private val chequePositionsAdapter by lazy {
        ChequePositionsAdapter(requireActivity())
    }

    /**
     * Both callbacks clear the waiter first, so the spinner stops whether the request succeeds or
     * fails.
     */
    private val chequeItemPositionListener = object : RequestListener<ChequeItemResponse.Item> {
        override fun onSuccess(response: List<ChequeItemResponse.Item>) {
            hideWaiter()
            chequePositionsAdapter.setItems(response.map { it.mapToViewModel() })
        }

        override fun onError(error: VolleyError) {
            hideWaiter()
            VolleyErrorsHelper.showErrorMessage(activity, error)
        }
    }

    private fun onCheque(cheque: ChequeState){
        // Replaces the empty model from initBinding, so later waiter toggles act on the cheque's
        // own model.
        chequeViewModel = cheque.chequeVm
        binding.cheque = chequeViewModel
        binding.currency.text =
            HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY)

        showWaiter()
        RequestHelper.getChequePositionsRequest(cheque.id, requireActivity(), chequeItemPositionListener)
        AppsFlyerHelper.trackScreen(requireContext().applicationContext, AppsFlyerHelper.ScreenName.CheckContents, cheque.id)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initBinding(inflater, container)
        val result: View? = initView()

        // A cheque passed through setCheque takes precedence over the saved one.
        if (cheque == null && savedInstanceState != null && savedInstanceState.containsKey(CHEQUE_KEY)){
            cheque = savedInstanceState.getSerializable(CHEQUE_KEY) as ChequeState?
        }

        // Must run after initBinding because onCheque writes to the binding and to the view model.
        cheque?.let { onCheque(it) }

        return result
    }

    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate<FragmentChequeDetailBinding>(inflater, R.layout.fragment_cheque_detail, container, false)
        chequeViewModel = ChequeViewModel()
        binding.cheque = chequeViewModel
    }

    private fun initView(): View {
        val view: View = binding.root
        toolbarConfig()
        val layoutManager = LinearLayoutManager(activity)
        with(layoutManager) {
            orientation = LinearLayoutManager.VERTICAL
            isSmoothScrollbarEnabled = true
        }
        binding.positionsList.layoutManager = layoutManager
        binding.positionsList.adapter = chequePositionsAdapter
        return view
    }

    private fun toolbarConfig() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { this.fragmentManager!!.popBackStack() }
        binding.toolbar.title = resources.getString(R.string.cheque_detail_text)
    }

    private fun showWaiter() {
        // The same model is assigned to the binding again after changing the flag, so the layout
        // sees the new value.
        chequeViewModel.showWaiter = true
        binding.cheque = chequeViewModel
    }

    private fun hideWaiter() {
        chequeViewModel.showWaiter = false
        binding.cheque = chequeViewModel
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only a non-null cheque is saved, and it goes in as a Serializable under CHEQUE_KEY.
        cheque?.let { outState.putSerializable(CHEQUE_KEY, it) }
        super.onSaveInstanceState(outState)
    }

    /**
     * Only stores the value; it is displayed the next time onCreateView runs.
     */
    fun setCheque(cheque: ChequeState?) {
        this.cheque = cheque
    }

    companion object {
        private const val CHEQUE_KEY = "cheque"
    }
}
