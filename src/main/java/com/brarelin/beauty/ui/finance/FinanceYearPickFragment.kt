/*
 * Bottom sheet that lists five years as strings, centred on the current year, in a vertical
 * RecyclerView. The adapter receives selectYearClick when the view is created, and tapping a row
 * passes the year as an Int to that callback. The caller is responsible for dismissing the sheet.
 */
package com.brarelin.beauty.ui.finance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarelin.beauty.databinding.FragmentFinanceYearBottomBinding
import java.util.Calendar

class FinanceYearPickFragment : BottomSheetDialogFragment() {

    /**
     * Defaults to a no-op. Only the value set before onViewCreated reaches the adapter, so it must
     * be assigned before the view is created.
     */
    var selectYearClick: (Int) -> Unit = {}

    var adapter: FinanceYearRecyclerAdapter? = null

    private lateinit var binding: FragmentFinanceYearBottomBinding
    var layoutManager: LinearLayoutManager = LinearLayoutManager(context)

    companion object {
        const val TAG = "FinanceYearPickFragment"
        fun newInstance(): FinanceYearPickFragment {
            return FinanceYearPickFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentFinanceYearBottomBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two years before and after the current one
        val calendar = Calendar.getInstance()
        // For example, a current year of Y gives Y-2, Y-1, Y, Y+1 and Y+2 in ascending order.
        val dataOfYears = mutableListOf((calendar.get(Calendar.YEAR) - 2).toString(), (calendar.get(Calendar.YEAR) - 1).toString(), calendar.get(
            Calendar.YEAR).toString(), (calendar.get(Calendar.YEAR) + 1).toString(), (calendar.get(Calendar.YEAR) + 2).toString())


        adapter = FinanceYearRecyclerAdapter(dataOfYears,  selectYearClick)

        binding.yearRecycler.layoutManager = layoutManager
        binding.yearRecycler.adapter = adapter

    }

}
