/*
 * Shows a vertical list of popular categories read from the baby database, with an empty-state
 * text when no rows are held. onCreateView inflates the layout and sets the toolbar title. It then
 * opens the database and attaches the adapter and layout manager before calling setDbData. That
 * order matters because setDbData reads the adapter's item count. setDbData queries one page on an
 * IO coroutine and passes the rows to the UI thread, where they are appended to
 * listPopularCategory and either the recycler or the empty view is shown.
 */
package com.brimelin.babyname.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimelin.babyname.Database.BabyDatabase
import com.brimelin.babyname.Entity.PopularCategoryEntity
import com.brimelin.babyname.R
import com.brimelin.babyname.adapter.RecyclerPopCategoryAdapter
import com.brimelin.babyname.databinding.FragmentPopularCategoryBinding
import com.brimelin.babyname.utitls.Constance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FragmentPopularCategory : Fragment() {


    lateinit var binding: FragmentPopularCategoryBinding
    lateinit var babyDb: BabyDatabase
    var list: ArrayList<PopularCategoryEntity>? = null
    /**
     * Backing rows given to the adapter when it is built; setDbData only appends to this list, so
     * pages accumulate across calls.
     */
    var listPopularCategory = ArrayList<PopularCategoryEntity>()
    var adapter: RecyclerPopCategoryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_popular_category,
            container,
            false)
        binding.toolbarView.toolbarTitle.text = resources.getString(R.string.popular)


        babyDb =  if (activity!= null) BabyDatabase.getInstance(requireActivity()) else null!!
        // Must exist before setDbData runs, since the query reads adapter!!.itemCount and would
        // throw if this were still null; on the first call that count is 0, so the page starts at
        // the first row.
        adapter = RecyclerPopCategoryAdapter(requireActivity(), listPopularCategory)
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerPopularCategory.layoutManager = mLayoutManager
        binding.recyclerPopularCategory.adapter = adapter

        setDbData()
        return binding.root
    }

    fun setDbData() {
        GlobalScope.launch(Dispatchers.IO) {

            // Passes the page limit and the adapter's current item count, so a repeat call continues
            // after the rows already held.
            val list = babyDb.popCategory().getPopCategoryData(Constance.PAGE_LIMIT, adapter!!.itemCount)

            // The rows and views change on the UI thread; skipped if the fragment is no longer
            // attached.
            activity?.runOnUiThread {
                listPopularCategory.addAll(list)

                // Checked after appending, so the empty view shows only when no rows are held at
                // all; an empty later page leaves earlier rows visible.
                if (listPopularCategory.isEmpty()) {
                    binding.recyclerPopularCategory.visibility = View.GONE
                    binding.txtEmptyView.visibility = View.VISIBLE
                } else {
                    binding.recyclerPopularCategory.visibility = View.VISIBLE
                    binding.txtEmptyView.visibility = View.GONE
                    adapter?.notifyDataSetChanged()
                }
            }
        }

    }

}
