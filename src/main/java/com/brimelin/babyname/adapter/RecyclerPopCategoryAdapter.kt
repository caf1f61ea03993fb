/*
 * Lists popular name categories as cards and opens the name-list screen for the card that is
 * tapped. Each row shows its category name, and its click handler passes that name and the row
 * position to loadScreen. loadScreen starts BabyNameList with the popular-category mode, the name
 * and a category number.
 */
package com.brimelin.babyname.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.brimelin.babyname.Entity.PopularCategoryEntity
import com.brimelin.babyname.R
import com.brimelin.babyname.activity.BabyNameList
import com.brimelin.babyname.utitls.Constance

class RecyclerPopCategoryAdapter(var context: Context, val popCategoryList: List<PopularCategoryEntity>):
    RecyclerView.Adapter<RecyclerPopCategoryAdapter.ViewHolder>() {
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val babyName: TextView = itemView.findViewById(R.id.txtPopBabyName)
        val cardviewPop: CardView = itemView.findViewById(R.id.cvPopularCategory)
    }
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerPopCategoryAdapter.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_popular_category, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return popCategoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerPopCategoryAdapter.ViewHolder, position: Int) {
        holder.babyName.text= popCategoryList[position].popularCategoryName
        holder.cardviewPop.setOnClickListener{
            // If the name is null, toString passes the text "null".
            loadScreen(position,popCategoryList[position].popularCategoryName.toString())
        }
    }

    fun loadScreen(position: Int,name: String) {
        val intent = Intent(context, BabyNameList::class.java)
        intent.putExtra("activity", Constance.SelectedActivity.POPCATEGORY.value)
        intent.putExtra("popName", name)
        // The number comes from the row position plus one, not from the entity, so the third card
        // sends 3 whatever its record holds.
        intent.putExtra("popcategory", position+1)
        context.startActivity(intent)
    }
}
