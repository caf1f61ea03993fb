/*
 * Shows every rashi row from the baby database in a three-column grid. onCreateView sets up the
 * grid, its spacing decoration and animator, and attaches an adapter built over listRashi. It then
 * reads the rows on an IO coroutine and switches to the main dispatcher to append them and notify
 * the adapter. The view is returned before the query finishes, so the grid starts empty and fills
 * once the load completes.
 */
package com.brimelin.babyname.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.brimelin.babyname.Database.BabyDatabase
import com.brimelin.babyname.Entity.RashiEntity
import com.brimelin.babyname.R
import com.brimelin.babyname.adapter.RecyclerRashiAdapter
import com.brimelin.babyname.databinding.FragmentRashiBinding
import com.brimelin.babyname.utitls.GridSpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

class FragmentRashi : Fragment() {

    lateinit var binding: FragmentRashiBinding
    lateinit var babyDb: BabyDatabase
    var list: List<RashiEntity>? = null
    var listRashi = ArrayList<RashiEntity>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_rashi,
            container,
            false)
        // Null when the fragment has no activity; the recycler then gets no adapter and the later
        // notify call is skipped by the safe call.
        val mAdapter =
            if (activity != null) RecyclerRashiAdapter(activity as Context, listRashi) else null
        val mLayoutManager = GridLayoutManager(activity, 3)

        binding.recyclerRashi.layoutManager = mLayoutManager
        // The first argument, 3, matches the span count of the GridLayoutManager set above.
        binding.recyclerRashi.addItemDecoration(GridSpacingItemDecoration(3, 5, true))
        binding.recyclerRashi.itemAnimator = DefaultItemAnimator()
        binding.recyclerRashi.adapter = mAdapter

        babyDb = BabyDatabase.getInstance(requireContext())

        GlobalScope.launch(Dispatchers.IO) {
            try {
                list = babyDb.rashi().getRashi()

                GlobalScope.launch(Dispatchers.Main) {
                    // Appending and notifying run on the main dispatcher because RecyclerView
                    // updates must happen on the UI thread.
                    listRashi.addAll(list!!)
                    mAdapter?.notifyDataSetChanged()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Log.i("msg", Unit.toString())
            }
        }
        return binding.root
    }


}
