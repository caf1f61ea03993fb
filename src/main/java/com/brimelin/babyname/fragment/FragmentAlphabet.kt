/*
 * Builds a four-column grid of alphabet tiles. onCreateView inflates the data-binding layout and
 * attaches a RecyclerAlphabetViewAdapter that receives the host activity, alphabetList and one
 * drawable per letter. Only after that does it fill alphabetList from the alphabetName and
 * alphabetNumber resource arrays. The closing notifyDataSetChanged asks the grid to redraw once
 * the list has entries.
 */
package com.brimelin.babyname.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimelin.babyname.R
import com.brimelin.babyname.adapter.RecyclerAlphabetViewAdapter
import com.brimelin.babyname.databinding.FragmentAlphabetBinding
import com.brimelin.babyname.model.AlphabetViewModel
import com.brimelin.babyname.utitls.GridSpacingItemDecoration

/**
 * A simple [Fragment] subclass.
 *
 */
class FragmentAlphabet : Fragment() {
    lateinit var fragmentAlphabetBinding: FragmentAlphabetBinding
    /**
     * Given to the adapter while still empty, and filled later in onCreateView.
     */
    val alphabetList: ArrayList<AlphabetViewModel> = ArrayList()
    /**
     * Holds 26 drawables in the order a to z.
     */
    val alphabetArray =
        intArrayOf(R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f,
            R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l,
            R.drawable.m, R.drawable.n, R.drawable.o, R.drawable.p, R.drawable.q, R.drawable.r,
            R.drawable.s, R.drawable.t, R.drawable.u, R.drawable.v, R.drawable.w, R.drawable.x,
            R.drawable.y, R.drawable.z)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        fragmentAlphabetBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_alphabet, container, false)
            // If the fragment has no activity, recyclerAdapter is null. The grid then gets no
            // adapter, and the later notify call does nothing.
            val recyclerAdapter = activity?.let { RecyclerAlphabetViewAdapter(it, alphabetList, alphabetArray) }
            val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(activity, 4)
            fragmentAlphabetBinding.recyclerAlphabet.layoutManager = mLayoutManager
            fragmentAlphabetBinding.recyclerAlphabet.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    2,
                    true
                )
            )
            fragmentAlphabetBinding.recyclerAlphabet.itemAnimator = DefaultItemAnimator()
            fragmentAlphabetBinding.recyclerAlphabet.adapter = recyclerAdapter

        // Names and numbers are paired by index, so entry i of alphabetName goes with entry i of
        // alphabetNumber. alphabetNumber therefore needs at least as many entries as the range
        // this loop covers.
        for (i in resources.getIntArray(R.array.alphabetName).indices) {
            val model = AlphabetViewModel()
            model.name = resources.getStringArray(R.array.alphabetName)[i]
            model.number = resources.getStringArray(R.array.alphabetNumber)[i]
            alphabetList.add(model)
        }
        recyclerAdapter?.notifyDataSetChanged()
        return fragmentAlphabetBinding.root

    }
}
