/*
 * Shows the user's bookmarked baby names in a vertical list, loading them from the Room-style
 * BabyDatabase and filtering them through a search box. onCreateView builds the list and adapter,
 * then calls setDbData to append a page of bookmarks. Typing or submitting in the search box calls
 * search, which replaces the list contents with matching rows. Both loaders query on the IO
 * dispatcher and post results back to the UI thread, where they toggle between the list and the
 * empty-state text.
 */
package com.brimelin.babyname.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimelin.babyname.Database.BabyDatabase
import com.brimelin.babyname.Entity.BabyNameEntity
import com.brimelin.babyname.R
import com.brimelin.babyname.adapter.RecyclerBookmarkAdapter
import com.brimelin.babyname.databinding.FragmentBookmarksBinding
import com.brimelin.babyname.utitls.Constance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FragmentBookmark : Fragment() {

  lateinit var binding: FragmentBookmarksBinding
  lateinit var babyDb: BabyDatabase
  var list: ArrayList<BabyNameEntity>? = null
  /**
   * This is the same list instance handed to the adapter, so both loaders change it in place and
   * then notify the adapter; replacing the reference would leave the adapter showing a stale list.
   */
  var listBabyName: ArrayList<BabyNameEntity> = ArrayList()
  var adapter: RecyclerBookmarkAdapter? = null

  @SuppressLint("NotifyDataSetChanged")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmarks, container, false)

    babyDb = if (activity != null) BabyDatabase.getInstance(requireActivity()) else null!!

    binding.toolbarView.toolbarTitle.text = resources.getString(R.string.bookmark)

    // The adapter has to exist before setDbData runs, because setDbData reads its item count as
    // the query offset; on this first call the list is empty, so the offset is 0.
    adapter = RecyclerBookmarkAdapter(requireActivity(), listBabyName)
    val linearLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
    binding.recyclerBookmark.layoutManager = linearLayoutManager
    binding.recyclerBookmark.adapter = adapter

    setDbData()

    // Both callbacks run the same search, so every keystroke starts a new IO query as well as each
    // submit.
    binding.searchBookmark.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String?): Boolean {
        if (query != null) {
          search(query)
        }
        return true
      }

      override fun onQueryTextChange(newText: String?): Boolean {
        if (newText != null) {
          search(newText)
        }
        return true
      }

    })

    return binding.root
  }

  @SuppressLint("NotifyDataSetChanged")
  fun search(query: String) {
    GlobalScope.launch(Dispatchers.IO) {
      val list = babyDb.babyName()
        .getBabyNameByBookmarkSearch(query, 1, Constance.PAGE_LIMIT)

      // The rows and views are only touched on the main thread, and the update is skipped when the
      // fragment has no activity.
      activity?.runOnUiThread {
        // Clearing first makes search replace the shown rows, while setDbData only appends.
        listBabyName.clear()
        listBabyName.addAll(list)
        if (listBabyName.isEmpty()) {
          binding.recyclerBookmark.visibility = View.GONE
          binding.txtEmptyView.visibility = View.VISIBLE
        } else {
          binding.recyclerBookmark.visibility = View.VISIBLE
          binding.txtEmptyView.visibility = View.GONE
          adapter?.notifyDataSetChanged()
        }

      }
    }
  }

  // Loads bookmarks starting after the items the adapter already shows
  @SuppressLint("NotifyDataSetChanged")
  fun setDbData() {

    GlobalScope.launch(Dispatchers.IO) {
      val list = babyDb.babyName()
        .getBabyNameByBookmark(1, Constance.PAGE_LIMIT, adapter!!.itemCount)

      activity?.runOnUiThread {
        listBabyName.addAll(list)
        if (listBabyName.isEmpty()) {
          binding.recyclerBookmark.visibility = View.GONE
          binding.txtEmptyView.visibility = View.VISIBLE
          // Only the initial load hides the search box when nothing is found; an empty search
          // result leaves it visible so the query can be changed.
          binding.searchBookmark.visibility = View.GONE
        } else {
          binding.recyclerBookmark.visibility = View.VISIBLE
          binding.txtEmptyView.visibility = View.GONE
          adapter?.notifyDataSetChanged()
        }

      }
    }

  }
}
