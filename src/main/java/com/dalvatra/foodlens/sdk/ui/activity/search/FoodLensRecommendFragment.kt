/*
 * Shows the search screen's recommended foods in a list, and swaps the list for a
 * no-recommendations label when nothing remains to show. The fragment shares the host activity's
 * view model, binds it to the layout and sends row taps back to it by index. The foods arrive
 * through LiveData observed in onViewCreated. The binding must be inflated in onCreateView before
 * the list setup or the observer use it.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvatra.foodlens.sdk.core.model.FoodSearchInfo
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.search.adapter.FoodLensRecommendAdapter
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensFragmentRecommendBinding

class FoodLensRecommendFragment : Fragment() {

    val TAG = "foodLensSDK"

    private var foodLensActivity: FoodLensSearchActivity? = null
    private lateinit var binding: FoodlensFragmentRecommendBinding
    
    /**
     * Scoped to the host activity, so this fragment and the activity share one instance and its
     * selections.
     */
    internal val activityViewModel: FoodLensSearchViewModel by activityViewModels()
    
    // Recommend list adapter with click handling
    private val recommendAdapter by lazy { 
        // The adapter reports only the tapped row index, and the view model maps it to a food.
        FoodLensRecommendAdapter { index -> 
            activityViewModel.selectRecommendFood(index)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the hosting activity is not a FoodLensSearchActivity.
        foodLensActivity = (context as FoodLensSearchActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.foodlens_fragment_recommend, container, false
        )
        binding.model = activityViewModel
        // The view's lifecycle stops bound LiveData updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        setupRecyclerView()

        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRecommendData()
    }
    
    private fun setupRecyclerView() {
        val recyclerView = binding.listMyFood
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = recommendAdapter
    }
    
    private fun observeRecommendData() {
        // A null emission changes nothing shown. Null entries are dropped, so [a, null] shows one
        // row, while [null] shows the empty label.
        activityViewModel.recommendFoodLiveData.observe(viewLifecycleOwner) { recommendList: List<FoodSearchInfo?>? ->
            if (recommendList != null) {
                val filteredList = recommendList.filterNotNull()
                recommendAdapter.submitList(filteredList)
                
                // Show/hide views based on data availability
                if (filteredList.isEmpty()) {
                    binding.listMyFood.visibility = View.GONE
                    binding.tvNoRecommendations.visibility = View.VISIBLE
                } else {
                    binding.listMyFood.visibility = View.VISIBLE
                    binding.tvNoRecommendations.visibility = View.GONE
                }
            }
        }
    }
}
