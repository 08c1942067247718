/*
 * Shows every category as a checkable chip and lets the user save the checked set. After saving,
 * it closes the activity, first opening the main screen when it was started as the first
 * selection. The view model is read in onViewCreated, so the injection in onCreate has to run
 * before it. In onViewCreated the save button is wired, the view model is built from the injected
 * factory, and the category load is observed. Each loaded category becomes a chip whose checked
 * state comes from the view model's selection. Toggling a chip adds or removes its id in the view
 * model, and save is enabled only while the selection is not empty.
 */
package com.brarelin.beauty.ui.categories

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.brarelin.beauty.R
import com.brarelin.beauty.database.tables.Category
import com.brarelin.beauty.databinding.CategoriesFragmentBinding
import com.brarelin.beauty.ui.main.MainActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CategoriesFragment : Fragment() {
    /**
     * Next view id to give a chip; it grows by one per added chip, so chips get ids 0, 1, 2 in
     * load order.
     */
    var chipIdIterator = 0

    @Inject
    lateinit var vmFactory: CategoriesViewModel.Factory

    lateinit var viewModel: CategoriesViewModel
    private lateinit var binding: CategoriesFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills vmFactory, which onViewCreated reads, so this has to happen before the view is
        // created.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CategoriesFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // ViewModelProviders returns the same instance for this fragment across configuration
        // changes, so the selection is kept.
        viewModel = ViewModelProviders.of(this, vmFactory).get(CategoriesViewModel::class.java)
        // Must come after the assignment above, because retrieveEntities calls into viewModel.
        retrieveEntities()
    }

    private fun initViews() {
        // Starts disabled until a chip toggle leaves at least one category selected.
        binding.saveCard.isEnabled = false
        binding.saveCard.setOnClickListener {
            // Disabled while saving, so a second tap cannot save again; a chip change enables it.
            binding.saveCard.isEnabled = false
            viewModel.saveCategories().observe(this) { result ->
                result.data?.let {
                    Log.e("saveCategories", "Saved categories $it")
                    context?.let { ctx ->
                        val bundle = arguments
                        if (bundle != null) {
                            val isFirstSelection = bundle.getBoolean(FIRST_SELECTION_TAG)
                            // True only when the fragment was built with newInstance(true); then
                            // the main screen is started before this activity closes.
                            if (isFirstSelection) {
                                startActivity(MainActivity.getIntent(ctx))
                                activity?.finish()
                            } else {
                                activity?.finish()
                            }
                        } else {
                            activity?.finish()
                        }
                    }
                }
                result.error?.printStackTrace()
            }
        }
    }

    private fun retrieveEntities() {
        viewModel.loadCategories().observe(this) { result ->
            result.data?.run {
                // Flags the loaded categories that are already in the saved selection before any
                // chip exists, so each chip starts with the right checked state.
                viewModel.initCategories(this)
                viewModel.categories.forEach { category ->
                    addChip(category)
                }
                binding.categoriesChipGroup.invalidate()
            }
            result.error?.printStackTrace()
        }
    }

    private fun addChip(category: Category) {
        val context = binding.categoriesChipGroup.context
        val chip = Chip(context)
        chip.id = chipIdIterator
        // The category id travels on the chip as its tag; the listener casts it back to String to
        // find the category in the view model.
        chip.tag = category.id
        chip.text = category.name
        Log.e("addChip", category.name + " " + category.selected)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            chip.setTextAppearance(this.context, R.style.ChipTextStyle_Selected)
        } else {
            chip.setTextAppearance(R.style.ChipTextStyle_Selected)
        }
        val drawable = ChipDrawable.createFromAttributes(binding.categoriesChipGroup.context, null, 0, R.style.CustomChipChoice)
        chip.setChipDrawable(drawable)
        // Set before the listener is attached, so pre-checked chips do not call addCategory during
        // setup.
        chip.isChecked = category.selected
        chip.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            Log.e("buttonView", "${buttonView?.tag} $isChecked")
            if (isChecked) {
                // The returned count is the new selection size, e.g. one selected plus this check
                // gives 2 and enables save; unchecking the only selected chip gives 0 and disables
                // it.
                binding.saveCard.isEnabled = viewModel.addCategory(buttonView?.tag as String) != 0
            } else {
                binding.saveCard.isEnabled = viewModel.removeCategory(buttonView?.tag as String) != 0
            }
        }
        binding.categoriesChipGroup.addView(chip)
        chipIdIterator++
    }

    companion object {
        val TAG = "CategoriesFragment"
        /**
         * Argument key written by newInstance and read back in the save handler.
         */
        val FIRST_SELECTION_TAG = "FIRST_SELECTION_TAG"

        fun newInstance(isFirstSelection: Boolean): CategoriesFragment {
            val fragment = CategoriesFragment()
            val bundle = Bundle()
            bundle.putBoolean(FIRST_SELECTION_TAG, isFirstSelection)
            fragment.arguments = bundle
            return fragment
        }
    }
}
